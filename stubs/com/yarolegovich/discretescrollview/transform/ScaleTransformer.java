// Stand-in for DiscreteScrollView's ScaleTransformer and its Builder (com.yarolegovich:
// discrete-scrollview, not served here): the centred item at full size, its neighbours shrunk
// towards minScale.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    public float minScale = 0.8f;
    public float maxMinDiff = 0.2f; // maxScale - minScale

    /** position: -1 (one item left of centre) .. 0 (centred) .. 1 (one item right). */
    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = minScale + maxMinDiff * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    /** The transformer being built and the largest scale. */
    public static class Builder {
        /**
         * Changing maxScale never reaches the transformer, whose maxMinDiff stays 0.2; the real
         * Builder applies both scales in build().
         */
        public ScaleTransformer transformer = new ScaleTransformer();
        public float maxScale = 1f;
    }
}
