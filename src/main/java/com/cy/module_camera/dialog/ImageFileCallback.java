package com.cy.module_camera.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cy.module_camera.FinishTask;
import com.cy.module_camera.ImageRenderer;
import com.cy.module_camera.R;
import com.cy.module_camera.SetConfigTask;
import com.cy.module_camera.SetImageTask;
import com.cy.module_camera.SetSizeTask;
import com.cy.router.utils.BitmapRequest;
import com.cy.router.utils.ImageLoader;
import com.cy.tablayoutniubility.TabViewHolder;
import bean.EmoticonItem;

import java.io.File;

/**
 * Once the emoticon's file is ready, queues render tasks for it and shows a captured preview in
 * the holder's iv image.
 */
public class ImageFileCallback implements ImageLoader.OnFileListener
{
	public final EmoticonItemAdapter owner;
	public final ImageRenderer cameraHolder;
	public final EmoticonItem item;
	public final TabViewHolder viewHolder;

	public ImageFileCallback(EmoticonItemAdapter owner, ImageRenderer cameraHolder, EmoticonItem item, TabViewHolder viewHolder)
	{
		this.owner = owner;
		this.cameraHolder = cameraHolder;
		this.item = item;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onFile(@NonNull File file)
	{
		// The image and its config are queued first, ahead of the size task and the capture.
		cameraHolder.tasks.add(new SetImageTask(cameraHolder, file.getAbsolutePath()));
		cameraHolder.tasks.add(new SetConfigTask(cameraHolder, owner.pageAdapter.dialog.configHelper.getConfig(item)));
		// 截取预览图并显示到 iv 上
		Runnable captureTask = new Runnable()
		{
			@Override
			public void run()
			{
				// The preview is captured at 100 by 200 and displayed in the holder's iv image.
				cameraHolder.capture(100, 200, new ImageRenderer.BitmapCallback()
				{
					@Override
					public void onBitmap(Bitmap bitmap)
					{
						ImageLoader.display(owner.pageAdapter.dialog.getContext(), new BitmapRequest(bitmap, 0,
								(ImageView) viewHolder.getView(R.id.iv)));
					}
				});
				// FinishTask is queued only after the capture request.
				cameraHolder.tasks.add(new FinishTask(cameraHolder));
			}
		};
		cameraHolder.tasks.add(new SetSizeTask(cameraHolder, 0, 0));
		cameraHolder.prepared = true;
		// The capture runs right here on the calling thread, after prepared is set and the size
		// task is queued.
		captureTask.run();
	}
}
