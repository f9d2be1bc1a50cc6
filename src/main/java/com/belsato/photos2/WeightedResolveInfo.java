/*
 * Pairs a ResolveInfo with a mutable float weight and an ActivityHistoryModel. Ordering, equality
 * and hashing use the weight alone, so two entries for different activities that have the same
 * weight are equal.
 */
package com.belsato.photos2;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

public final class WeightedResolveInfo implements Comparable {
  final ActivityHistoryModel historyModel;
  public final ResolveInfo resolveInfo;
  public float weight;
  
  public WeightedResolveInfo(final ActivityHistoryModel historyModel, final ResolveInfo resolveInfo) {
    this.historyModel = historyModel;
    this.resolveInfo = resolveInfo;
  }

  /**
   * Subtracts the raw float bits. For non-negative weights the bits order like the values, so
   * larger weights sort first: this 2.0 against other 1.0 gives 0x3F800000 - 0x40000000, which is
   * negative.
   */
  @Override
  public final int compareTo(final Object other) {
    return Float.floatToIntBits(((WeightedResolveInfo)other).weight) 
        - Float.floatToIntBits(this.weight);
  }

  @Override
  public final boolean equals(final Object object) {
    boolean value = true;
    if (this != object) {
      if (object == null) {
        value = false;
      } else if (this.getClass() != object.getClass()) {
        value = false;
      } else {
        WeightedResolveInfo info = (WeightedResolveInfo)object;
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(info.weight)) {
          value = false;
        }
      }
    }
    return value;
  }
  
  @Override
  public final int hashCode() {
    return Float.floatToIntBits(this.weight) + 31;
  }
  
  /**
   * new BigDecimal prints the float's exact binary value, so 0.1f shows as
   * 0.100000001490116119384765625. A NaN or infinite weight makes it throw NumberFormatException.
   */
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    builder.append("resolveInfo:");
    builder.append(this.resolveInfo.toString());
    builder.append("; weight:");
    builder.append(new BigDecimal(this.weight));
    builder.append("]");
    return builder.toString();
  }
}
