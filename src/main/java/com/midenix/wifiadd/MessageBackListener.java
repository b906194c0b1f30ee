package com.midenix.wifiadd;

public class MessageBackListener extends BackClickListener {

	public MessageBackListener(MessageActivity activity) {
		super(activity);
	}
}
