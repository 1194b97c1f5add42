/*
 * Decodes images from the app's assets; try-with-resources closes the stream, and the result is
 * null when the file can't be opened or decoded.
 */
package com.framework.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {
	
	public static Bitmap loadFromAssets(Context context, String fileName){
		Bitmap bitmap = null;
		AssetManager assetMgr = context.getResources().getAssets();
		try (InputStream inputStream = assetMgr.open(fileName)) {
			bitmap = BitmapFactory.decodeStream(inputStream);
		}catch(IOException e){
			e.printStackTrace();
		}
		return bitmap;
	}
	
	public static Bitmap loadFromAssetsDir(Context context, String dir, String fileName){
		// Joins the two parts with a slash: ("img", "a.png") opens img/a.png.
		return loadFromAssets(context, dir+"/"+fileName);
	}
	
}
