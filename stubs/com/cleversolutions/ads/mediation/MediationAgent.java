// Stand-in for the mediation host's SDK: the base of every agent. The host hands it a context,
// settings, cpm and size, and reads the agent's reports back from `reports`, in order, and its
// log from Android's log.
package com.cleversolutions.ads.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.cleversolutions.ads.AdSettings;
import com.cleversolutions.ads.AdSize;
import java.util.ArrayList;
import java.util.List;

public abstract class MediationAgent {
    public final List<String> reports = new ArrayList<>();
    private Context context;
    private AdSettings adSettings;
    private double cpm;
    private AdSize size;
    private boolean cached;
    private boolean refreshTimerPaused;

    public void initialize(Context context, AdSettings adSettings, double cpm, AdSize size) {
        this.context = context;
        this.adSettings = adSettings;
        this.cpm = cpm;
        this.size = size;
    }

    public Context getContext() { return context; }

    public AdSettings getAdSettings() { return adSettings; }

    public double getCpm() { return cpm; }

    public AdSize getSize() { return size; }

    public abstract String getVersionInfo();

    public String getCreativeIdentifier() { return null; }

    public boolean isShowWithoutNetwork() { return true; }

    public boolean isAdCached() { return cached; }

    public boolean isRefreshTimerPaused() { return refreshTimerPaused; }

    public void setRefreshTimerPause(boolean paused) { refreshTimerPaused = paused; }

    public abstract void requestAd();

    public void showAd() {}

    public void disposeAd() { cached = false; }

    public void requestMainThread() {
        new Handler(Looper.getMainLooper()).post(this::onRequestMainThread);
    }

    public void onRequestMainThread() {}

    public void destroyMainThread(Object target) {
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> onDestroyMainThread(target));
    }

    public void onDestroyMainThread(Object target) {}

    public void onAdLoaded() { cached = true; reports.add("loaded"); }

    public void onAdFailedToLoad(String message, int code) { cached = false; reports.add("failed " + code + " " + message); }

    public void onAdFailedToLoad(int code) { onAdFailedToLoad(null, code); }

    public void onAdShown() { cached = false; reports.add("shown"); }

    public void showFailed(String message) { reports.add("show failed " + message); }

    public void onAdClicked() { reports.add("clicked"); }

    public void onAdCompleted() { reports.add("completed"); }

    public void onAdClosed() { reports.add("closed"); }

    public void onAdRevenuePaid(double revenue, int precision) { reports.add("revenue " + revenue); }

    public void log(String message) { Log.d(getClass().getSimpleName(), message); }
}
