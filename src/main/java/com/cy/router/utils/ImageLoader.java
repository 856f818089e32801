/*
 * Front end for Glide image loading. Each public method packs its work into a RequestLoader and
 * hands it to requestGlide, which gets a RequestManager for the context and runs the loader only
 * if that succeeded; otherwise the request is dropped with no callback. View loads first store the
 * source as the ImageView tag, then choose a target by suffix: GifViewTarget for ".gif", Glide's
 * plain ImageView target for ".webp", and ViewTagTarget for everything else. The custom targets
 * compare tags before applying a result. File and bitmap loads report through the callback
 * interfaces at the end of the class.
 */
package com.cy.router.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class ImageLoader {

    /**
     * Cancels any Glide request on the view and shows the placeholder resource. If no
     * RequestManager can be had for the context, only the placeholder is set.
     */
    public static void resetImage(Context context, ImageView imageView, @DrawableRes int holderRes){
        com.bumptech.glide.RequestManager requestManager = null;
        try{
            requestManager = com.bumptech.glide.Glide.with(context);
        }catch(Exception e){

        }
        if (requestManager !=null){
            requestManager.clear(imageView);
        }
        imageView.setImageResource(holderRes);
    }

    /**
     * A null or empty url returns without calling back. Otherwise the image is downloaded to a
     * file through loadFile and decoded with BitmapUtils.decodeLimited inside the file callback.
     */
    public static void loadBitmap(Context context,
                                  String url,
                                  @NonNull final BitmapCallback callback){
        if(TextUtils.isEmpty(url))return;

        loadFile(context,url,new FileCallback() {
            @Override
            public void onFile(@NonNull File file) {
                Bitmap bitmap = BitmapUtils.decodeLimited(file.getAbsolutePath());
                callback.onBitmap(bitmap);
            }
        });
    }

    public static void loadFile(Context context,
                         String url,
                         FileCallback callback){
        // Unlike loadBitmap, this method does not check for an empty url.
        ImageLoader.requestGlide(context,new FileRequest(url,callback));
    }

    /**
     * downloadOnly asks Glide for the source file rather than a decoded image. FileLoadTarget
     * passes the resulting File to callback.
     */
    public static class FileRequest implements RequestLoader{
        public final String url;
        public final FileCallback callback;

        public FileRequest(String url, FileCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override public void load(@NonNull com.bumptech.glide.RequestManager requestManager) {
            final com.bumptech.glide.RequestBuilder rBuilder = requestManager.downloadOnly().load(url);
            FileLoadTarget fileTarget = new FileLoadTarget(this);
            rBuilder.into(fileTarget);
        }

        /**
         * The target keeps its owning request explicitly. onLoadCleared is empty because no view
         * shows the file.
         */
        public class FileLoadTarget extends com.bumptech.glide.request.target.CustomTarget<Object> {
            final FileRequest owner;

            FileLoadTarget(FileRequest owner) {
                this.owner = owner;
            }

            @Override
            public void onResourceReady(@NonNull Object o, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                File file = (File)o;
                owner.callback.onFile(file);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {

            }
        }
    }

    /**
     * Glide.with throws for some contexts, for example an activity that has been destroyed; the
     * catch turns that into doing nothing.
     */
    public static void requestGlide(Context context,RequestLoader loader){
        com.bumptech.glide.RequestManager requestManager = null;
        try{
            requestManager = com.bumptech.glide.Glide.with(context);
        }catch(Exception e){
        }
        if (requestManager !=null) {
            loader.load(requestManager);
        }
    }

    /**
     * Load uri into imageView
     * @param uri image uri
     * @param holderRes place holder resource id
     * @param imageView image view
     */
    public static void loadUri(Context context, final Uri uri, @DrawableRes final int holderRes,final ImageView imageView){
        // The tag is set before the request starts so the target's comparison sees this uri. A
        // later load into the same view overwrites the tag, and the custom targets then skip this
        // load's result. The suffix test reads uri.getPath(), so a query string does not change
        // the branch.
        if(uri==null) return;
        imageView.setTag(uri);
        ImageLoader.requestGlide(context, new ImageLoader.RequestLoader() {
            @Override public void load(@NonNull com.bumptech.glide.RequestManager requestManager) {
                if(uri.getPath().endsWith(".gif")){
                    final com.bumptech.glide.RequestBuilder rBuilder = (com.bumptech.glide.RequestBuilder) requestManager
                            .asGif()
                            .load(uri).placeholder(holderRes);
                    rBuilder.into(new GifViewTarget(imageView,imageView,uri));
                }else if(uri.getPath().endsWith(".webp")) {

                    // This branch uses Glide's own ImageView target, which does no tag comparison.
                    final com.bumptech.glide.RequestBuilder rBuilder = (com.bumptech.glide.RequestBuilder) requestManager.load(uri).placeholder(holderRes);
                    rBuilder.into(imageView);

                }else{
                    final com.bumptech.glide.RequestBuilder rBuilder = (com.bumptech.glide.RequestBuilder) requestManager.load(uri).placeholder(holderRes);
                    rBuilder.into(new ViewTagTarget(imageView,uri));
                }
            }
        });
    }

    /**
     * Load url into imageView
     * @param url image url
     * @param holderRes place holder resource id
     * @param imageView image view
     */
    public static void loadInto(Context context, final String url, @DrawableRes final int holderRes, final ImageView imageView){
        // Follows the same flow as loadUri, but the suffix test reads the whole url string. For
        // example, "a.gif?x=1" does not end with ".gif", so it takes the default branch.
        if(TextUtils.isEmpty(url)) return;
        imageView.setTag(url);
        ImageLoader.requestGlide(context, new ImageLoader.RequestLoader() {
            @Override public void load(@NonNull com.bumptech.glide.RequestManager requestManager) {
                if(url.endsWith(".gif")){
                    final com.bumptech.glide.RequestBuilder rBuilder = (com.bumptech.glide.RequestBuilder) requestManager
                            .asGif()
                            .load(url).placeholder(holderRes);
                    rBuilder.into(new GifViewTarget(imageView,imageView,url));
                }else if(url.endsWith(".webp")) {
                    final com.bumptech.glide.RequestBuilder rBuilder = (com.bumptech.glide.RequestBuilder) requestManager.load(url).placeholder(holderRes);
                    rBuilder.into(imageView);
                }else{
                    final com.bumptech.glide.RequestBuilder rBuilder = (com.bumptech.glide.RequestBuilder) requestManager.load(url).placeholder(holderRes);
                    rBuilder.into(new ViewTagTarget(imageView,url));
                }
            }
        });
    }

    /**
     * Load url into imageView with size
     * @param url image url
     * @param width target width
     * @param height target height
     * @param holderRes place holder resource id
     * @param imageView image view
     */
    public static void loadSized(Context context, final String url,final int width,final int height, @DrawableRes final int holderRes, final ImageView imageView){
        // Like loadInto, except that each request is sized with override(width, height) before the
        // placeholder is set.
        if(TextUtils.isEmpty(url)) return;
        imageView.setTag(url);
        ImageLoader.requestGlide(context, new ImageLoader.RequestLoader() {
            @Override public void load(@NonNull com.bumptech.glide.RequestManager requestManager) {
                if(url.endsWith(".gif")){
                    final com.bumptech.glide.RequestBuilder rBuilder = (com.bumptech.glide.RequestBuilder)
                            ((com.bumptech.glide.RequestBuilder) requestManager
                                    .asGif()
                                    .load(url).override(width,height)).placeholder(holderRes);
                    rBuilder.into(new GifViewTarget(imageView,imageView,url));
                }else if(url.endsWith(".webp")) {
                    final com.bumptech.glide.RequestBuilder rBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(url).override(width,height)).placeholder(holderRes);
                    rBuilder.into(imageView);
                }else{
                    final com.bumptech.glide.RequestBuilder rBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(url).override(width,height)).placeholder(holderRes);
                    rBuilder.into(new ViewTagTarget(imageView,url));
                }
            }
        });
    }

    /**
     * Receives the files gathered by FileCollector, keyed by each file's index.
     */
    public interface CollectionListener{
        void onFiles(@NonNull SparseArray<File> files);
    }

    public interface BitmapCallback {
        void onBitmap(@NonNull Bitmap bitmap);
    }

    public interface FileCallback {
        void onFile(@NonNull File file);
    }

    /**
     * One unit of work that requestGlide runs with a live RequestManager. Implementations build
     * and start a Glide request.
     */
    public interface RequestLoader {
        void load(@NonNull com.bumptech.glide.RequestManager requestManager);
    }
}
