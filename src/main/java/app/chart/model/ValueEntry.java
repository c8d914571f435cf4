/*
 * Plot entry with no data object whose value starts at zero.
 */
package app.chart.model;

public final class ValueEntry extends PlotEntry {

	public ValueEntry(float x) {
		data = null;
		this.x = x;
		value = 0.0F;
	}

	@Override
	public final float getValue() {
		return value;
	}
}
