package com.telsavik.media;

import android.graphics.Bitmap;

import java.io.InputStream;

public class AskingImages {

	
	/**
	 * Always returns null, so callers must handle a null Bitmap.
	 */
	public static Bitmap LoadFromInputStream(InputStream flujo)
	{
		return null; 
	}
	
}
