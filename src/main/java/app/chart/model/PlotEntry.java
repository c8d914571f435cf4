/*
 * Subclasses decide what getValue returns; the public value field can also be written directly.
 */
package app.chart.model;

/**
 * An entry that carries a value at its x position.
 */
public abstract class PlotEntry extends Entry {

	public float value;

	public abstract float getValue();
}
