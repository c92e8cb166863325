/*
 * Serializable holder for nested-interval values: four matrix entries a11, a12, a21 and a22, plus
 * an upper bound and a level. Its identity is taken from a11 and a21 alone.
 */
package com.eldanex.container;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public class NestedIntervalData implements Serializable {
    private BigInteger a11;
    private BigInteger a21;
    private BigInteger a12;
    private BigInteger a22;
    private BigDecimal upperBound;
    private long level;

    public BigInteger getA11() {
        return a11;
    }

    public void setA11(BigInteger a11) {
        this.a11 = a11;
    }

    public BigInteger getA21() {
        return a21;
    }

    public void setA21(BigInteger a21) {
        this.a21 = a21;
    }

    public BigInteger getA12() {
        return a12;
    }

    public void setA12(BigInteger a12) {
        this.a12 = a12;
    }

    public BigInteger getA22() {
        return a22;
    }

    public void setA22(BigInteger a22) {
        this.a22 = a22;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public BigDecimal getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(BigDecimal lowerBound) {
        this.upperBound = lowerBound;
    }

    @Override
    public int hashCode() {
        // The hash is a11 × 31 + a21, hashed as a BigInteger. For example, a11 = 2 and a21 = 3
        // give 65. It depends on the same two fields that equals uses.
        return this.a11.multiply(new BigInteger("31")).add(a21).hashCode();
    }

    @Override
    public boolean equals(Object other) {

        if (other == this) {
            return true;
        }

        if (! (other instanceof NestedIntervalData)) {
            return false;
        }

        NestedIntervalData o = (NestedIntervalData)other;

        // a12, a22, upperBound and level are ignored, so two objects with equal a11 and a21 but
        // different levels compare equal.
        return this.a11.equals(o.getA11()) &&
               this.a21.equals(o.getA21());
    }


}
