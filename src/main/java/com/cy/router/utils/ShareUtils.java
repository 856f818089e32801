/*
 * Opens system share choosers for files. toUri turns a path into a content uri through the app's
 * FileProvider on Android N and later, or into a file uri on older versions. The single-file
 * methods put that uri in EXTRA_STREAM of an ACTION_SEND intent with a media type, while
 * shareMultiple sends a prepared uri list with read and write grant flags. Every chooser gets an
 * empty title.
 */
package com.cy.router.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

public class ShareUtils {

    /**
     * The authority is the package name plus ".fileprovider", which must match a provider in the
     * manifest. getUriForFile throws for a path outside the provider's configured roots, and in
     * that case null is returned.
     */
    public static Uri toUri(Context context,String filePath){
        Uri parse=null;
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            try {
                parse = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider", new File(filePath));
            }catch(Exception e){

            }
        }else{
            // Below N, the path is turned into a file URI.
            parse = Uri.fromFile(new File(filePath));
        }
        return parse;
    }

    public static void shareAudio(Context context, String filePath){
        Intent share_intent = new Intent();
        //action为intent的动作
        share_intent.setAction(Intent.ACTION_SEND);
        //type为intent的附属类型，其中有文本，图片，视频等
        share_intent.setType("audio/*");
        // On N and later this uri can be null when toUri caught an exception.
        Uri uri = toUri(context,filePath);
        share_intent.putExtra(Intent.EXTRA_STREAM,uri);
        //此方法为在调用处显示自定义标题的分享列表，上下文，内容，标题等
        context.startActivity(Intent.createChooser(share_intent, ""));
    }

    public static void shareMultiple(Context context, ArrayList<Uri> uris){
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.setType("*/*");
        context.startActivity(Intent.createChooser(shareIntent, ""));
    }

    public static void shareImage(Context context, String filePath){
        Intent share_intent = new Intent();
        //action为intent的动作
        share_intent.setAction(Intent.ACTION_SEND);
        //type为intent的附属类型，其中有文本，图片，视频等
        share_intent.setType("image/*");
        Uri uri = toUri(context,filePath);
        share_intent.putExtra(Intent.EXTRA_STREAM,uri);
        //此方法为在调用处显示自定义标题的分享列表，上下文，内容，标题等
        context.startActivity(Intent.createChooser(share_intent, ""));
    }

    public static void shareVideo(Context context, String filePath){
        Intent share_intent = new Intent();
        //action为intent的动作
        share_intent.setAction(Intent.ACTION_SEND);
        //type为intent的附属类型，其中有文本，图片，视频等
        share_intent.setType("video/*");
        Uri uri = toUri(context,filePath);
        share_intent.putExtra(Intent.EXTRA_STREAM,uri);
        //此方法为在调用处显示自定义标题的分享列表，上下文，内容，标题等
        context.startActivity(Intent.createChooser(share_intent, ""));
    }
}
