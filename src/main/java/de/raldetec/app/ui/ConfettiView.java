package de.raldetec.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A View for drawing confetti.
 */
public class ConfettiView extends SurfaceView {

    /**
     * Holder object of this SurfaceView class.
     */
    public final SurfaceHolder holder;
    /**
     * All the flakes on the canvas.
     */
    public final List<Confetti> confetti = new ArrayList<>(0);

    /**
     * Maximum count of confetti flakes to create on the canvas.
     */
    public static final int MAX_CONFETTI = 1000;

    /**
     * Maximum count of unicorns flakes to create on the canvas.
     */
    public static final int MAX_UNICORNS = 20;
    /**
     * Count of snowflakes to create on the canvas.
     */
    public static final int MAX_SNOW = 40;

    /**
     * The rendering thread.
     */
    public RenderThread renderThread;

    // Default constructor overrides

    public ConfettiView(@NonNull Context context) {

        this(context, null);
    }

    public ConfettiView(@NonNull Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public ConfettiView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        Paint blackPaint = new Paint();
        blackPaint.setColor(0xff000000);
        this.holder = getHolder();
        // Drawn above the window with a transparent format, so cleared pixels show the content
        // behind.
        setZOrderOnTop(true);

        this.holder.setFormat(PixelFormat.TRANSPARENT);

        this.holder.addCallback(new SurfaceHolder.Callback() {

            /**
             * Initialize and start the rendering thread.
             *
             * @param holder The SurfaceHolder for the canvas to render on.
             */
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                // A new thread is made on each surface creation, because a Thread cannot be
                // started twice.
                renderThread = new RenderThread();
                renderThread.setRunning(true);
                renderThread.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            /**
             * Stop the rendering thread.
             *
             * @param holder The SurfaceHolder for the canvas to render on.
             */
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

                // Blocks until the thread leaves its loop, so no frame is drawn to a destroyed
                // surface. Interrupts are retried.
                renderThread.setRunning(false);

                // Wait until the rendering thread finishes
                boolean retry = true;
                while (retry) {
                    try {
                        renderThread.join();
                        retry = false;
                    }
                    catch (InterruptedException e) {
                        // We'll just try again
                        // (the thread will close quickly)
                    }
                }
            }
        });
    }

    /**
     * Adds to the existing list, so calling this again adds more flakes instead of replacing them.
     * Every enum case overrides the default count.
     */
    public void setup(Confetti.ConfettiType votingResultType) {

        int count = 1000;
        switch (votingResultType) {

            case BRONZE:
                count = MAX_UNICORNS;
                break;

            case SILVER:
                count = MAX_CONFETTI;
                break;

            case GOLD:
                count = MAX_CONFETTI;
                break;

            case SNOW_FLAKE:
                count = MAX_SNOW;
                break;

        }

        // Fill the confetti list with empty confetti
        for (int i = 0; i < count; i++) {
            // Each Confetti reads the size dimensions and loads its drawable again.
            confetti.add(new Confetti(getContext(), votingResultType));
        }
    }

    /**
     * Thread for rendering the flakes. Currently we have a fixed flake count
     */
    public class RenderThread extends Thread {

        /**
         * Loop flag for rendering. Set to true to start, set to false to stop rendering.
         */
        public volatile boolean running;
        /**
         * Set the running flag value.
         *
         * @param b The boolean value to set the running flag to.
         */
        public void setRunning(boolean b) {
            running = b;
        }

        public long lastFrameTime = 0;
        /**
         * Keeps at least 30 ms between frames. If the last frame was 12 ms ago, it sleeps 18 ms.
         * An interrupt cuts the sleep short and the frame goes ahead.
         */
        public final void throttle() {

            long timeDiff = (System.currentTimeMillis() - lastFrameTime);
            // Wait so that at least 30 ms pass between two frames
            if (timeDiff < 30) {
                try {
                    sleep(30 - timeDiff);
                }
                catch (InterruptedException e) {
                }
            }
            // The time is stamped before drawing, so drawing time counts toward the next 30 ms.
            lastFrameTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            super.run();

            lastFrameTime = System.currentTimeMillis();

            // Main loop. Redraw the flakes until destroyed
            while (running) {

                throttle();

                // Lock the current canvas to draw on
                Canvas canvas = holder.lockCanvas(null);

                // Null if the surface is not available
                if (canvas != null) {

                    // Clear the canvas to make it transparent
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                    for (Confetti confettiParticle : confetti) {
                        confettiParticle.draw(canvas);
                    }

                    // Must follow every non-null lockCanvas, or the surface stays locked.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
