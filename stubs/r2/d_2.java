// Stand-in for DiscreteScrollView's ScaleTransformer.Builder (com.yarolegovich:discrete-scrollview,
// not served here): the transformer being built and the largest scale.
package r2;

public class d_2 {
    public Object d = new y6.b_2();
    public float c = 1f;
}
