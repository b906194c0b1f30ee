/*
 * Downloads the update descriptor over HTTP when constructed, printing any exception's stack trace
 * instead of throwing it.
 */
package com.midenix.wifiadd;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateApp {
	private static final String urlPath = "http://updates.example/update.xml";
	private Context mContext;
	public UpdateApp(Context context) {
		this.mContext = context;
		try {
			getStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	// Reads the update descriptor, up to the reported content length
	private byte[] getStream() throws Exception{
		URL url = new URL(urlPath);
		URLConnection connection = url.openConnection();
		int length = connection.getContentLength();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream is = connection.getInputStream()) {
			byte[] buffer = new byte[4096];
			int remaining = length;
			// A negative content length means unknown size, so the loop reads until end of stream;
			// otherwise it stops once that many bytes arrive, e.g. length 5000 reads at most 4096,
			// then at most 904.
			while (length < 0 || remaining > 0) {
				int toRead = length < 0 ? buffer.length : Math.min(buffer.length, remaining);
				int n = is.read(buffer, 0, toRead);
				// A stream ending early stops the loop with whatever bytes arrived.
				if (n == -1) {
					break;
				}
				out.write(buffer, 0, n);
				remaining -= n;
			}
		}
		return out.toByteArray();
	}
}
