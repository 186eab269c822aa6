/*
 * Reacts to a removable volume being mounted by looking for a boot logo, boot animation and boot
 * video at fixed paths under the volume's root, and hands each readable one to the TV service.
 * onReceive records the mount root and the three candidate files, then posts the first message to
 * CustomerHandler. The handler runs the three steps strictly in order. Each BEGIN either starts a
 * worker thread, which installs the file and posts the matching FINISH, or skips straight to the
 * next BEGIN. After the video step, a completion toast appears only if at least one step ran.
 */
package com.talrarex.factory.menu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.selnelor.android.tvapi.HitvManager;
import com.talrarex.factory.menu.R;

import java.io.File;

public class UsbReceiver extends BroadcastReceiver {
	private final String TAG = "UsbReceiver";
	private final String BOOT_LOGO_PATH = "/lango_customer/boot_logo/bootlogo.jpg";
	private final String BOOT_ANIMATION_PATH = "/lango_customer/boot_animation/bootanimation.zip";
	private final String BOOT_VIDEO_PATH ="/lango_customer/boot_video/bootvideo.mp4";
	private final int MSG_LOGO_CUSTOMER_BEGIN = 0;
	private final int MSG_LOGO_CUSTOMER_FINISH = 1;
	private final int MSG_ANIMATION_CUSTOMER_BEGIN = 2;
	private final int MSG_ANIMATION_CUSTOMER_FINISH = 3;
	private final int MSG_BOOT_VIDEO_CUSTOMER_BEGIN = 4;
	private final int MSG_BOOT_VIDEO_CUSTOMER_FINISH = 5;
	private File logoFile;
	private File animationFile;
	private File bootVideoFile;
	/**
	 * Set by any step that finds its file readable; it decides whether the final completion toast
	 * is shown.
	 */
	private boolean customered = false;
	private String uRootPath;
	private Context context;
	/**
	 * Created with the receiver, so it is bound to the looper of the thread that constructs it;
	 * the worker threads post back through it, so toasts and the next step run on that thread.
	 */
	private CustomerHandler customerHandler = new CustomerHandler();
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		if(intent != null){
		    String action = intent.getAction();
			Log.i(TAG, "usb customer action:" + intent.getAction()
					+ " path:" + intent.getData().getPath());
			// Only mounts are handled; any other action is logged and ignored.
			if(Intent.ACTION_MEDIA_MOUNTED.equals(action)){
				uRootPath = intent.getData().getPath();
				Log.i(TAG,"uRootPath:"+uRootPath);
				// For a mount path such as /mnt/usb, the logo is looked for at
				// /mnt/usb/lango_customer/boot_logo/bootlogo.jpg; the other two files follow the
				// same pattern.
				logoFile = new File(uRootPath+BOOT_LOGO_PATH);
				animationFile = new File(uRootPath+BOOT_ANIMATION_PATH);
				bootVideoFile = new File(uRootPath+BOOT_VIDEO_PATH);
				customerHandler.sendEmptyMessage(MSG_LOGO_CUSTOMER_BEGIN);
			}
		}
	}
	
	/**
	 * True only for an existing, readable regular file; null and directories give false.
	 */
	private boolean isReadableFile(File file){
		if(file == null)
			return false;
		if(file.isFile() && file.exists())
			return file.canRead();
		else
			return false;
	}

	/**
	 * handler for customer boot logo/bootanimation/bootvideo
	 * */
	class CustomerHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_LOGO_CUSTOMER_BEGIN:
				       if(isReadableFile(logoFile)) {
						customered = true;
						Toast.makeText(context,
								R.string.start_updating_boot_logo,
								Toast.LENGTH_SHORT).show();
						new LogoCustomer().start();
				       } else {
						Log.i(TAG,logoFile.getAbsolutePath()
								+ " not exist or can not read");
						// A missing logo goes directly to the animation step, so one absent file
						// never stops the chain.
						customerHandler.sendEmptyMessage(MSG_ANIMATION_CUSTOMER_BEGIN);
					}
					break;
			    case MSG_LOGO_CUSTOMER_FINISH:
				    customerHandler.sendEmptyMessage(MSG_ANIMATION_CUSTOMER_BEGIN);
				    break;
				case MSG_ANIMATION_CUSTOMER_BEGIN:
					    if(isReadableFile(animationFile)) {
						customered = true;
						Toast.makeText(context,
								R.string.start_updating_boot_animation,
								Toast.LENGTH_SHORT).show();
						new AnimationCustomer().start();
					} else {
						Log.i(TAG, animationFile.getAbsolutePath()
								+ " not exist or can not read");
						customerHandler.sendEmptyMessage(MSG_BOOT_VIDEO_CUSTOMER_BEGIN);
					}
					break;
				case MSG_ANIMATION_CUSTOMER_FINISH:
				    customerHandler.sendEmptyMessage(MSG_BOOT_VIDEO_CUSTOMER_BEGIN);
				    break;
				case MSG_BOOT_VIDEO_CUSTOMER_BEGIN:
					    if(isReadableFile(bootVideoFile)) {
						customered = true;
						Toast.makeText(context,
								R.string.start_updating_boot_video,
								Toast.LENGTH_SHORT).show();
						new BootVideoCustomer().start();
					} else {
						Log.i(TAG, bootVideoFile.getAbsolutePath()
								+ " not exist or can not read");
						// Posting FINISH rather than returning keeps the completion check in one
						// place.
						customerHandler.sendEmptyMessage(MSG_BOOT_VIDEO_CUSTOMER_FINISH);
					}
					break;
				case MSG_BOOT_VIDEO_CUSTOMER_FINISH:
					// If no file was found, the chain ends with only log lines and no toast.
					if (customered) {
						Toast.makeText(context, R.string.update_complete,
							Toast.LENGTH_LONG).show();
					}
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	}

	/**
	 * TV Service customer boot logo picture
	 * */
	class LogoCustomer extends Thread {
		@Override
		public void run() {
			// The path is rebuilt from uRootPath and checked again here; FINISH is posted whether
			// or not the service call was made, so the chain always advances.
			File logoFile = new File(uRootPath+BOOT_LOGO_PATH);
			if(logoFile.isFile() && logoFile.exists() && logoFile.canRead()){
				HitvManager.getInstance().getCusEx().cus_set_boot_logo(logoFile.getAbsolutePath());
			}
		    customerHandler.sendEmptyMessage(MSG_LOGO_CUSTOMER_FINISH);
		}
	}
	/**
	 * TV Service customer boot animation
	 * */
	class AnimationCustomer extends Thread {
		@Override
		public void run() {
			// Same pattern as LogoCustomer; its FINISH moves the chain on to the video step.
			File anmiFile = new File(uRootPath+BOOT_ANIMATION_PATH);
			if(anmiFile.isFile() && anmiFile.exists() && anmiFile.canRead()){
				HitvManager.getInstance().getCusEx().cus_set_boot_animation(anmiFile.getAbsolutePath());
			}
		    customerHandler.sendEmptyMessage(MSG_ANIMATION_CUSTOMER_FINISH);
		}
	}
	/**
	 * TV Service customer boot video
	 * */
	class BootVideoCustomer extends Thread {
		@Override
		public void run() {
			// Last worker in the chain; its FINISH triggers the completion check.
			File videoFile = new File(uRootPath+BOOT_VIDEO_PATH);
			if(videoFile.isFile() && videoFile.exists() && videoFile.canRead()){
				HitvManager.getInstance().getCusEx().cus_set_boot_video(videoFile.getAbsolutePath());
			}
		    customerHandler.sendEmptyMessage(MSG_BOOT_VIDEO_CUSTOMER_FINISH);
		}
	}
}
