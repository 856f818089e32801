/*
 * Holds white balance values: r, g and b start at 1, ratio at 0.2 and temperature at 0.5. Each is
 * read and written through plainly named accessors with no range checks.
 */
package app.editor;

/**
 * 白平衡功能参数模板
 */
public class WhiteBalanceParams {
	private float r = 1f;
	private float g = 1f;
	private float b = 1f;
	private float ratio = 0.2f;
	private float temperature = 0.5f;

	public float getBlue() {
		return b;
	}

	public float getGreen() {
		return g;
	}

	public float getRed() {
		return r;
	}

	public float getRatio() {
		return ratio;
	}

	public float getTemperature() {
		return temperature;
	}

	public void setBlue(final float blue) {
		this.b = blue;
	}

	public void setGreen(final float green) {
		this.g = green;
	}

	public void setRed(final float red) {
		this.r = red;
	}

	public void setRatio(final float ratio) {
		this.ratio = ratio;
	}

	public void setTemperature(final float temperature) {
		this.temperature = temperature;
	}
}
