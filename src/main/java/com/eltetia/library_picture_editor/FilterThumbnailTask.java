/*
 * Background task that produces the thumbnail for one filter-menu position. In the worker step it
 * reuses a cached bitmap, or renders one by filtering the base thumbnail at position 0 and caching
 * it. In onPostExecute it hands the bitmap to Glide for the item's image view. The activity's
 * thumbnails map is the shared cache, and this task reads and writes it off the UI thread.
 */
package com.eltetia.library_picture_editor;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cy.router.utils.ThreadUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

import app.filter.FilterUtils;
import app.editor.FilterTypeItem;

public class FilterThumbnailTask extends ThreadUtils.BackgroundTask {
        public final PictureEditFilterActivity activity;
        public final int position;
        public final FilterTypeItem filter;
        public final BaseViewHolder viewHolder;

        public FilterThumbnailTask(PictureEditFilterActivity activity, int position, FilterTypeItem filter, BaseViewHolder viewHolder) {
            this.activity = activity;
            this.position = position;
            this.filter = filter;
            this.viewHolder = viewHolder;
        }

        @Override
        public Object doInBackground() {
            // A cache hit skips filtering entirely, so scrolling back to an item costs only the
            // Glide load.
            Bitmap thumbnail = activity.thumbnails.get(position);
            if (thumbnail == null) {
                // Filtered thumbnails are rendered from the first cached bitmap and cached per position
                thumbnail = FilterUtils.applyFilter(activity,
                        activity.thumbnails.get(0),
                        filter.getTypeFilter(),
                        null);
                activity.thumbnails.put(position, thumbnail);
            }
            return thumbnail;
        }

        @Override
        public void onPostExecute(Object o) {
            Bitmap thumbnail = (Bitmap) o;
            // Glide.with throws when the activity is already destroyed; any exception leaves
            // requestManager null, and the load is skipped instead of crashing.
            RequestManager requestManager = null;
            try {
                requestManager = Glide.with(activity);
            } catch (Exception ignored) {
            }
            if (requestManager != null)
                requestManager.load(thumbnail).into((ImageView) viewHolder.getView(R.id.iv));
        }
    }
