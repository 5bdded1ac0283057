package com.telsavik.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class AskingImages {

	
	/**
	 * Decodes the stream into a Bitmap; returns null when the data is not an image.
	 */
	public static Bitmap LoadFromInputStream(InputStream flujo)
	{
		return BitmapFactory.decodeStream(flujo);
	}
	
}
