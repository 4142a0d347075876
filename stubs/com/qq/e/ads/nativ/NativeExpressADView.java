// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.PlaceholderAd;
import com.qq.e.comm.constants.AdPatternType;

/** The placeholder ad block itself, with a 关闭 control. */
public class NativeExpressADView extends FrameLayout {

    public interface BoundData {
        int getAdPatternType();
    }

    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        PlaceholderAd.dress(this, "关闭", this::close, () -> listener.onADClicked(this));
    }

    /** Never a video. */
    public BoundData getBoundData() {
        return () -> AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    /** The placeholder is never a video, so the media listener is never called. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void preloadVideo() {
    }

    /** Posts onRenderSuccess; onADExposure follows once the view is also attached to a window. */
    public void render() {
        handler.post(() -> {
            rendered = true;
            listener.onRenderSuccess(this);
            exposeIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (rendered && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    /** Releases the ad: no render or exposure callback follows. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        exposed = true;
    }

    private void close() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener.onADClosed(this);
    }
}
