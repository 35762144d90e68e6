/*
 * Resolves file paths for images picked from the gallery and starts the camera, gallery and crop
 * screens. getPicPath reads the Uri in a pick result. On API 19 and up it branches on
 * media-document Uris, downloads-document Uris, plain content Uris and file Uris, and sends each
 * content lookup to getImagePath, which reads the MediaStore DATA column. takePhoto and pickPhoto
 * start the system camera or picker only when external storage is mounted, and otherwise show a
 * toast. The caller gets the result in onActivityResult under the same request code. The only
 * shared state is the constructor's Context, used for document checks and resolver queries.
 */
package com.syviren.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * 拍照/相册选择的工具类
 * 
 */
public class PhotoUtil {
	/**
	 * Used only by getPicPath and getImagePath; the camera and picker methods start their screens
	 * from the Activity or Fragment they are given.
	 */
	private Context context;

	public PhotoUtil(Context context) {
		this.context = context;
	}

	/**
	 * 获得相册的图片的绝对路径
	 * 
	 * @param data
	 * @return
	 */
	public String getPicPath(Intent data) {
		// Stays "" when the intent has no Uri or matches no branch, but getImagePath can return
		// null, so callers must handle both empty and null. data itself must be non-null because
		// getData is called on it directly.
		String path = "";
		Uri uri = data.getData();
		if (uri != null) {
			if (Build.VERSION.SDK_INT >= 19) { // api >= 19 android4.4
				if (DocumentsContract.isDocumentUri(context, uri)) {
					String docId = DocumentsContract.getDocumentId(uri);
					if ("com.android.providers.media.document".equals(uri.getAuthority())) {
						// Media document ids have the form "type:rowid", so "image:42" gives id
						// "42" and the selection "_id=42" against external images; an id with no
						// colon makes index 1 throw ArrayIndexOutOfBoundsException.
						String id = docId.split(":")[1];
						String selection = MediaStore.Images.Media._ID + "=" + id;
						path = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
					} else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
						// The downloads provider uses a plain numeric document id; newer systems give
						// "raw:" plus the file's path, or "msf:" plus its MediaStore row id.
						if (docId.startsWith("raw:")) {
							// Removes the 4-character "raw:" prefix, and the rest is used as the
							// path unchanged.
							path = docId.substring(4);
						} else if (docId.startsWith("msf:")) {
							path = getImagePath(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.valueOf(docId.substring(4))), null);
						} else {
							Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
							path = getImagePath(contentUri, null);
						}
					}
				} else if ("content".equalsIgnoreCase(uri.getScheme())) {
					// Content Uris that are not documents, such as ACTION_PICK results, are
					// queried directly.
					path = getImagePath(uri, null);
					Log.i(path, "相册选择3");
				} else if ("file".equalsIgnoreCase(uri.getScheme())) {
					path = uri.getPath();
					Log.i(path, "相册选择4");
				}
			} else { // api < 19
				// Below API 19 the Uri is queried for the DATA column only, and the first row is
				// read; this branch expects a non-null cursor with at least one row.
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
				cursor.moveToFirst();
				path = cursor.getString(cursor.getColumnIndex(proj[0]));
				cursor.close();
				Log.i(path, "相册选择5");
			}
		}
		return path;
	}

	/**
	 * 获取相册图片路径
	 * 
	 * @param uri
	 * @param selection
	 * @return
	 */
	private String getImagePath(Uri uri, String selection) {
		// Returns null when the query gives no cursor, no rows or no data column, which is different
		// from the empty string used by getPicPath.
		String path = null;
		// A null projection returns every column, so the DATA column index is looked up afterwards
		// instead of being assumed.
		Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
		if (cursor != null) {
			// Checking the index first avoids calling getString with -1 when the provider's cursor
			// has no DATA column.
			if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
				path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		Log.i(path, "相册选择");
		return path;
	}

	/**
	 * 调用相机拍照，存放到外部存储卡
	 * 
	 * @param activity
	 * @param photoPath
	 */
	public void takePhoto(Activity activity, int requestCode, String photoPath) {
		// The camera writes the full image to the EXTRA_OUTPUT Uri instead of returning it in the
		// result intent. The caller must therefore open the same file, photoPath under
		// FileUtil.getSDTempPhotoPath(), once the result arrives.
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File out = new File(FileUtil.getSDTempPhotoPath(), photoPath);
			//拍好的图片的存放路径
			Uri uri = Uri.fromFile(out);
			if(Build.VERSION.SDK_INT>=24) {//Android7.0及以上
			    uri = FileProvider.getUriForFile(activity, "com.syviren.restaurant.fileprovider", out);
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			activity.startActivityForResult(intent, requestCode);
		} else {
			UIUtil.doToast("内存卡不存在");
		}
	}
	/**
	 * Same flow as the Activity version, but started from the Fragment so the result reaches the
	 * Fragment's onActivityResult.
	 */
	public void takePhoto(Fragment fragment, int requestCode, String photoPath) {
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File out = new File(FileUtil.getSDTempPhotoPath(), photoPath);
            //拍好的图片的存放路径
            Uri uri = Uri.fromFile(out);
            if(Build.VERSION.SDK_INT>=24) {//Android7.0及以上
                uri = FileProvider.getUriForFile(fragment.getContext(), "com.syviren.restaurant.fileprovider", out);
                // Grants the receiving camera app read access to the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            fragment.startActivityForResult(intent, requestCode);
        } else {
            UIUtil.doToast("内存卡不存在");
        }
    }

	/**
	 * 开启相册程序
	 * 
	 * @param activity
	 * @param requestCode
	 */
	public void pickPhoto(Activity activity, int requestCode) {
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent();/* 开启Pictures画面Type设定为image */
			intent.setType("image/*");/* 使用Intent.ACTION_PICK这个Action */
			intent.setAction(Intent.ACTION_PICK);/* 取得相片后返回到本画面 */
			activity.startActivityForResult(intent, requestCode);
		} else {
			UIUtil.doToast("内存卡不存在");
		}
	}
	
	/**
	 * 开启相册程序
	 * 
	 * @param fragment
	 * @param requestCode
	 */
	public void pickPhoto(Fragment fragment, int requestCode) {
		// Fragment variant, so the picked image's intent is delivered to the Fragment.
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent();/* 开启Pictures画面Type设定为image */
			intent.setType("image/*");/* 使用Intent.ACTION_PICK这个Action */
			intent.setAction(Intent.ACTION_PICK);/* 取得相片后返回到本画面 */
			fragment.startActivityForResult(intent, requestCode);
		} else {
			UIUtil.doToast("内存卡不存在");
		}
	}

	/**
	 * 裁剪图片
	 */
	public void cropPhoto(Uri uri) {
		// Builds a crop request: a 1:1 aspect ratio, 250×250 output as JPEG, face detection off,
		// and "return-data" so the cropped bitmap comes back in the result extras.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例，这里设置正方形
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true); // no face detection
		intent.putExtra("return-data", true);
	}

}
