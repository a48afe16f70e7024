package de.raldetec.app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.VectorDrawable;

import androidx.core.content.ContextCompat;

import de.raldetec.app.R;

import java.util.Random;

/**
 * One falling particle. Position, size, speed, sway and alpha are rolled again by reset each time
 * it starts a new life.
 */
public class Confetti {

    public enum ConfettiType {
        // The Unicorn icon does not make a confetti
        BRONZE(-1, -1, -1),
        SILVER(R.color.confetti_silver_1, R.color.confetti_silver_2, R.color.confetti_silver_3),
        GOLD(R.color.confetti_gold_1, R.color.confetti_gold_2, R.color.confetti_gold_3),
        SNOW_FLAKE(-1, -1, -1);

        /**
         * Field initializers run before this body, so colors is already a three-element array
         * here. A value of -1 means the type has no color and draws a bitmap instead.
         */
        ConfettiType(int color1, int color2, int color3) {
            colors[0] = color1;
            colors[1] = color2;
            colors[2] = color3;
        }

        public static ConfettiType[] getAll() {
            return new ConfettiType[] {BRONZE, SILVER, GOLD, SNOW_FLAKE};
        }

        public final int[] colors = new int[3];

        /**
         * Returns the shared array itself, so writing into it changes the type for every confetti.
         */
        public static int[] getColors(ConfettiType votingResultType) {
            return votingResultType.colors;
        }
    }

    // Position (top left corner of confetti)
    public int x = -1, y = -1;
    // Width
    public int size;
    // Horizontal drift per frame
    public int swing;
    // Count of pixels we move the confetti per frame
    public int speed;
    // Base speed. The speed we drop down with at the beginning.
    // The real speed is the base speed plus the acceleration in the lower screen half
    public int baseSpeed;
    // Maximum swing in each direction
    public int swayRange;
    // Random source for various events
    public final Random random = new Random();
    // Range of random size in pixels
    public static int minSize, maxSize;
    // Level of transparency
    public int alpha;
    // First draws get a special treatment
    public boolean firstFrame = true;
    // Swing direction
    public boolean swingDown = false;
    // The drawing paint
    public final Paint paint = new Paint();
    // Optional use a bitmap instead of a rectangle
    public Bitmap bitmap;
    /**
     * Renders the vector at its intrinsic pixel size into a new ARGB bitmap so it can be drawn
     * with Canvas.drawBitmap.
     */
    public static Bitmap toBitmap(VectorDrawable vd) {

        Bitmap bitmap = Bitmap.createBitmap(vd.getIntrinsicWidth(), vd.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vd.draw(canvas);

        return bitmap;
    }

    public Confetti(Context context, ConfettiType votingResultType) {

        // Update the size range based on device screen density
        // On small devices the confetti should probably be smaller
        // than on x-harddpi or xxx-hdpi devices
        minSize = context.getResources().getDimensionPixelSize(R.dimen.confetti_min_size);
        // minSize and maxSize are static, so every new Confetti overwrites the range for all
        // instances. maxSize must exceed minSize, or nextInt in reset throws on a non-positive
        // bound.
        maxSize = context.getResources().getDimensionPixelSize(R.dimen.confetti_max_size);

        // Randomly choose a color from the list of colors
        int colorIndex = random.nextInt(ConfettiType.getColors(votingResultType).length);

        // Set the color of the confetti if one is given
        if (ConfettiType.getColors(votingResultType)[colorIndex] != -1) {
            // All three entries are -1 for BRONZE and SNOW_FLAKE, so their paint keeps its default
            // color.
            paint.setColor(ContextCompat.getColor(context, ConfettiType.getColors(votingResultType)[colorIndex]));
        }

        if (votingResultType == ConfettiType.BRONZE) {

            // Need the unicorn to use bitmap instead of rectangles
            bitmap = ((BitmapDrawable)ContextCompat.getDrawable(context, R.drawable.unicorn)).getBitmap();
        }

        if (votingResultType == ConfettiType.SNOW_FLAKE) {

            // Need the snow flake to use bitmap instead of rectangles
            bitmap = toBitmap((VectorDrawable) ContextCompat.getDrawable(context, R.drawable.ic_snow_flake));
        }
    }

    /**
     * Updates the x and y values of the confetti
     */
    public final void step() {

        // Swing moves one step per frame and turns at plus or minus swayRange, so x follows a
        // triangle wave. With swayRange 2 and swing 0, swing runs -1, -2, -1, 0, 1, 2, 1.
        y += speed;

        // Check right swing limit
        if (swing >= swayRange) {
            swingDown = false;
        }

        // Check left swing limit
        if (swing <= -swayRange) {
            swingDown = true;
        }

        // Next step in swing direction
        if (swingDown) {
            swing++;
        }
        else {
            swing--;
        }

        x += swing;
    }

    /**
     * Reset the paint and flow parameters
     *
     * @param canvas Canvas to check height and width of screen
     */
    public final void reset(Canvas canvas) {

        // Reset the horizontal position
        x = random.nextInt(canvas.getWidth() + 10) - 10;

        // First spread confetti over the entire screen length
        if (firstFrame) {
            y = random.nextInt(canvas.getHeight() + 200) - 200;
            firstFrame = false;
        }
        // Now spread the confetti a halfscreen in y direction
        else {
            // Later lives start between 200 pixels above the top and mid-screen. The first life
            // uses the full height so the screen fills at once.
            y = random.nextInt((canvas.getHeight() / 2) + 200) - 200;
        }

        // Reset size
        size = random.nextInt(maxSize - minSize) + minSize;
        // Reset the speed. Add randomness to it
        speed = baseSpeed = random.nextInt(6) + 4;
        // Random maximum swing
        swayRange = random.nextInt(15);
        // Reset the transparency level. Force visible by using a minimum of 128
        alpha = 128 + random.nextInt(127);
        paint.setAlpha(alpha);
    }

    /**
     * Draw the confetti. Update x and y coordinates before.
     *
     * @param canvas The canvas we draw to
     */
    public void draw(Canvas canvas) {

        // Start a new life for the confetti
        if ((x == -1 && y == -1) || y > canvas.getHeight()) {
            reset(canvas);
        }
        // All confetti is alive already. Just move the flakes
        else {
            step();

            // Linearly accelerate the confetti over the lower screen half,
            // so it lands on the bottom instead of hovering there.
            if (y > canvas.getHeight() / 2) {
                // Speed ramps from about baseSpeed at mid-screen to 15 at the bottom. With height
                // 1000 and baseSpeed 5 the divisor is 500 / 10 = 50, so y 600 gives 15 - 400 / 50
                // = 7. The divisor is zero, and the division throws, when height / 2 is below 15 -
                // baseSpeed, which can be up to 11.
                speed = baseSpeed + (15 - baseSpeed) - (canvas.getHeight() - y) / ((canvas.getHeight() / 2) / (15 - baseSpeed));
            }

            // Only rectangles use this fading alpha. Bitmaps keep the alpha set in reset.
            alpha = Math.max(alpha - 25, 0);

            if (bitmap != null) {
                canvas.drawBitmap(bitmap, x, y, paint);
            }
            else {
                // Draw the confetti with adjusted alpha
                paint.setAlpha(alpha);
                canvas.drawRect(x, y, x + size, y + size, paint);
            }
        }
    }
}
