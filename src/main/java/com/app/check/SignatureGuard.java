/*
 * Reads the app's first signing certificate and, when its string hash differs from a fixed value,
 * schedules a delayed process exit on the main looper; a failed lookup or missing signature
 * returns quietly.
 */
package com.app.check;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class SignatureGuard {
    public static void checkSignature(Context context) {
        Signature[] sigs = null;
        try {
            sigs = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (Exception e) {
        }
        if (sigs == null || sigs[0] == null) return;

        String charsString = sigs[0].toCharsString();
        // The Integer is unboxed, so the hashes are compared by value, and only a mismatch reaches
        // the timer below.
        if (charsString == null || charsString.hashCode() == Integer.valueOf("1064545897")) return;

        // 如果签名不符，随机延迟2—6秒后退出进程
        Handler handler = new Handler(Looper.getMainLooper());
        // For example, nextInt returning 3 gives 5, which is posted as 5000 ms.
        int delaySec = new Random().nextInt(5) + 2;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, delaySec * 1000);
    }
}
