// Part of the ad network SDK's stand-in: answers a load from a bid token on the main looper,
// after the load call returns. An empty token fails as the network does when it has no ad.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Consumer;

public final class BidLoad {
    private BidLoad() {}

    public static void post(String bidToken, Runnable loaded, Consumer<String> failed) {
        // Answers without any network request, unlike the ad network's SDK, which fetches the ad
        // for the token.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bidToken == null || bidToken.isEmpty()) failed.accept("EXCEPTION_RETURN_EMPTY");
            else loaded.run();
        });
    }
}
