/*
 * Mutable holder of three double channels whose setters return the same object for chaining; the
 * builders keep one and change it in place.
 */
package render;

import androidx.annotation.FloatRange;

public class ColorValue {
    private double first = 0,second = 0,third = 0;

    /**
     * FloatRange only guides lint for the first two values. Nothing is checked at run time, and
     * the third value has no range.
     */
    public ColorValue(@FloatRange(from = 0, to = 1) double first, @FloatRange(from = 0, to = 1) double second, double third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The third channel keeps its initial value 0.
     */
    public ColorValue(@FloatRange(from = 0, to = 1) double first, @FloatRange(from = 0, to = 1) double second ) {
        this.first = first;
        this.second = second;
    }

    public double getFirst() {
        return first;
    }

    public double getSecond() {
        return second;
    }

    public double getThird() {
        return third;
    }

    /**
     * Changes this object itself, so anyone else holding the same instance sees the new value.
     */
    public ColorValue setFirst(double first) {
        this.first = first;
        return this;
    }

    public ColorValue setThird(double third) {
        this.third = third;
        return this;
    }

    public ColorValue setSecond(double second) {
        this.second = second;
        return this;
    }
}
