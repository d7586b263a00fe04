// Stand-in for the ByteDance channel reader: the channel is what packaging writes into the
// installed package file, here its ZIP comment; empty where it holds none.
package com.bytedance.ads.convert.hume.readapk;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class HumeSDK {

    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getPackageCodePath())) {
            String comment = apk.getComment();
            return comment == null ? "" : comment;
        } catch (IOException e) {
            return "";
        }
    }
}
