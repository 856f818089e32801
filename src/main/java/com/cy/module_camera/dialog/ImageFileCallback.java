package com.cy.module_camera.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cy.module_camera.FrameRenderer;
import com.cy.module_camera.ImageLoadTask;
import com.cy.module_camera.ParamsChangeTask;
import com.cy.module_camera.R;
import com.cy.module_camera.SurfaceChangedTask;
import com.cy.module_camera.SurfaceDestroyedTask;
import com.cy.router.utils.BitmapViewRequest;
import com.cy.router.utils.ImageLoader;
import com.cy.tablayoutniubility.TabViewHolder;
import app.editor.ParamTree;

import java.io.File;

/**
 * Once the effect sample file is ready, queues render tasks for it and shows a captured preview in
 * the holder's iv image.
 */
public class ImageFileCallback implements ImageLoader.FileCallback
{
	public final FrameEffectAdapter owner;
	public final FrameRenderer cameraHolder;
	public final ParamTree item;
	public final TabViewHolder viewHolder;

	public ImageFileCallback(FrameEffectAdapter owner, FrameRenderer cameraHolder, ParamTree item, TabViewHolder viewHolder)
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
		cameraHolder.taskQueue.add(new ImageLoadTask(cameraHolder, file.getAbsolutePath()));
		cameraHolder.taskQueue.add(new ParamsChangeTask(cameraHolder, owner.owner.dialog.store.toJson(item)));
		// 截取预览图并显示到 iv 上
		Runnable captureTask = new Runnable()
		{
			@Override
			public void run()
			{
				// The preview is captured at 100 by 200 and displayed in the holder's iv image.
				cameraHolder.drawFrame(100, 200, new FrameRenderer.FrameCallback()
				{
					@Override
					public void onFrame(Bitmap bitmap)
					{
						ImageLoader.requestGlide(owner.owner.dialog.getContext(), new BitmapViewRequest(bitmap, 0,
								(ImageView) viewHolder.getView(R.id.iv)));
					}
				});
				// SurfaceDestroyedTask is queued only after the capture request.
				cameraHolder.taskQueue.add(new SurfaceDestroyedTask(cameraHolder));
			}
		};
		cameraHolder.taskQueue.add(new SurfaceChangedTask(cameraHolder, 0, 0));
		cameraHolder.surfaceReady = true;
		// The capture runs right here on the calling thread, after surfaceReady is set and the size
		// task is queued.
		captureTask.run();
	}
}
