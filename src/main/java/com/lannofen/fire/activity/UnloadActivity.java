/*
 * Lets the user take or pick a picture, crop it to a square and preview it, and separately submits
 * the order id through the presenter. A tap on the image opens a two-choice sheet, and each choice
 * first requests runtime permissions and continues only when they are granted. The request codes
 * tie each startActivityForResult to its branch in onActivityResult: capture or gallery leads to a
 * crop request, and the crop result is decoded, saved again and shown. fileUri and cropUri carry
 * Uris from each launch to its result branch.
 */
package com.lannofen.fire.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.dialog.ActionSheetDialog;
import com.lannofen.fire.mvp.presenter.UnloadPresenter;
import com.lannofen.fire.mvp.view.IUnloadView;
import com.lannofen.fire.provider.ImagePickerFileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UnloadActivity extends BaseMvpActivity<UnloadPresenter> implements IUnloadView {

	/**
	 * Action of the broadcast sent by unloadSuccess; receivers filter on it to learn which order
	 * was unloaded.
	 */
	public static String UNLOAD_ACTION = "com.aiqika.UNLOAD_ACTION";
	private static int REQUEST_CODE_TAKE_PICTURE = 100;
	private static int REQUEST_CODE_ALBUM_PHOTO = 101;
	private static int REQUEST_CODE_CROP_PHOTO = 102;

	@BindView(R.id.btn_action)
	Button btn_action;
	@BindView(R.id.iv_bond)
	ImageView iv_bond;

	private Intent intent;
	private ActionSheetDialog actionSheetDialog;
	private String orderId;
	/**
	 * Source image for the crop: the camera's output file, or the item returned by the gallery.
	 */
	private Uri fileUri;
	/**
	 * Where the crop step writes its result, and what the crop branch reads back.
	 */
	private Uri cropUri;

	@Override
	protected void init(){
		setTitle("上传磅单");
		intent = getIntent();
		orderId = intent.getStringExtra("orderId");
	}

	@OnClick({R.id.btn_action, R.id.iv_bond})
	void onClick(View v){
		switch (v.getId()){
			case R.id.btn_action:
				presenter.unload(orderId);
				break;
			case R.id.iv_bond:
				// Index 0 is the first option and starts the camera path; any other index takes
				// the gallery path.
				actionSheetDialog = new ActionSheetDialog(this, "拍照", "从相册上传",(i) -> {
					if(i == 0){
						requestCapturePermission();
					}else {
						requestAlbumPermission();
					}
				});
				actionSheetDialog.show();
				break;
		}
	}


	@SuppressLint("CheckResult")
	private void requestCapturePermission(){
		new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
				.subscribe(grant -> {
					if (grant){
						capture();
					}
				});
	}

	@SuppressLint("CheckResult")
	private void requestAlbumPermission(){
		new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(grant -> {
					if (grant){
						album();
					}
				});
	}

	/**
	 * 拍照
	 */
	private void capture(){
		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Named by the current time in milliseconds, as <millis>.jpg, in the root of external
		// storage.
		File fileFirst = new File(Environment.getExternalStorageDirectory(),System.currentTimeMillis()+".jpg");
		if (Build.VERSION.SDK_INT >= 24) {
			// 通过FileProvider创建一个content类型的Uri
			fileUri = ImagePickerFileProvider.getUriForFile(this, "com.aiqika.fire.fileProvider", fileFirst);
			captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		} else {
			fileUri = Uri.fromFile(fileFirst);
		}
		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		startActivityForResult(captureIntent, REQUEST_CODE_TAKE_PICTURE);
	}

	/**
	 * 相册
	 */
	private void album(){
		Intent albumIntent = new Intent(Intent.ACTION_PICK);
		albumIntent.setType("image/*");
		startActivityForResult(albumIntent, REQUEST_CODE_ALBUM_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		if(requestCode == REQUEST_CODE_TAKE_PICTURE){
			if(resultCode == RESULT_OK){
				// fileOut is used only below API 24; from API 24 the crop writes back into the
				// captured file through the same content Uri.
				File fileOut = new File(Environment.getExternalStorageDirectory(),System.currentTimeMillis()+".jpg");
				Intent cropIntent = new Intent("com.android.camera.action.CROP");
				if (Build.VERSION.SDK_INT >= 24) {
					cropUri = fileUri;
					// 对目标文件临时授权为可读写
					cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					// Grant flags cover only the Intent's data and ClipData Uris, so the output
					// Uri is added as ClipData to be writable by the crop app.
					cropIntent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
				}else {
					cropUri = Uri.fromFile(fileOut);
				}
				cropIntent.setDataAndType(fileUri, "image/*");


				cropIntent.putExtra("crop", true);
				cropIntent.putExtra("scale", true);
				// Asks for a 1:1 crop scaled to 340 by 340 pixels, returned through EXTRA_OUTPUT
				// rather than as a bitmap in the result Intent, since return-data is false.
				cropIntent.putExtra("aspectX", 1);
				cropIntent.putExtra("aspectY", 1);
				cropIntent.putExtra("outputX", 340);
				cropIntent.putExtra("outputY", 340);
				cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
				cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
				cropIntent.putExtra("noFaceDetection", true);
				cropIntent.putExtra("return-data", false);
				startActivityForResult(cropIntent, REQUEST_CODE_CROP_PHOTO);
			}
		}else if (requestCode == REQUEST_CODE_ALBUM_PHOTO){
			if(resultCode == RESULT_OK){
				fileUri = data.getData();
				File fileOut = new File(Environment.getExternalStorageDirectory(),System.currentTimeMillis()+".jpg");
				cropUri = Uri.fromFile(fileOut);
				Intent cropIntent = new Intent("com.android.camera.action.CROP");
				cropIntent.setDataAndType(fileUri, "image/*");


				cropIntent.putExtra("crop", true);
				cropIntent.putExtra("scale", true);
				cropIntent.putExtra("aspectX", 1);
				cropIntent.putExtra("aspectY", 1);
				cropIntent.putExtra("outputX", 340);
				cropIntent.putExtra("outputY", 340);
				cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
				cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
				cropIntent.putExtra("noFaceDetection", true);
				cropIntent.putExtra("return-data", false);
				startActivityForResult(cropIntent, REQUEST_CODE_CROP_PHOTO);
			}
		}else if (requestCode == REQUEST_CODE_CROP_PHOTO){
			if (resultCode == RESULT_OK) {
				// try-with-resources closes the input stream on every path; a null bitmap from
				// decodeStream becomes an IOException so it reaches the same failure message.
				try (InputStream in = getContentResolver().openInputStream(cropUri)) {
					Bitmap avatarBm = BitmapFactory.decodeStream(in);
					if (avatarBm == null) {
						throw new IOException("cannot decode " + cropUri);
					}
					// The name appends "100" to the millisecond time, so a time of 1234 gives
					// 1234100.jpg.
					File out = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "100.jpg");
					FileOutputStream fos = new FileOutputStream(out);
					avatarBm.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					fos.close();
					iv_bond.setImageBitmap(avatarBm);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					showMessage("磅单图片读取失败");
				} catch (IOException e) {
					e.printStackTrace();
					showMessage("磅单图片读取失败");
				}
			}
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_unload;
	}



	@Override
	public void unloadSuccess() {
		Intent intent = new Intent();
		// The broadcast goes out before finish, so listeners still get the order id as this screen
		// closes.
		intent.setAction(UNLOAD_ACTION);
		intent.putExtra("orderId",orderId);
		sendBroadcast(intent);
		finish();
	}
}
