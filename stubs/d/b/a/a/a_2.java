// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarChangeListener (a = valueChanged).
package d.b.a.a;

public interface a_2 {
    void a(Number minValue, Number maxValue);
}
