// Stand-in for DiscreteScrollView's ScaleTransformer (com.yarolegovich:discrete-scrollview, not
// served here): the centred item at full size, its neighbours shrunk towards minScale.
package y6;

import android.view.View;

public class b_2 {
    public float a = 0.8f; // minScale
    public float b = 0.2f; // maxScale - minScale

    /** position: -1 (one item left of centre) .. 0 (centred) .. 1 (one item right). */
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = a + b * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
