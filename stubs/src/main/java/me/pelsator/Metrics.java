// Stand-in for the plugin statistics service's Metrics class: it keeps the charts it is given and sends nothing.
package me.pelsator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final List<CustomChart> charts = new ArrayList<CustomChart>();

	public Metrics(JavaPlugin plugin) {
	}

	public void addCustomChart(CustomChart chart) {
		charts.add(chart);
	}

	public abstract static class CustomChart {
		private final String chartId;

		CustomChart(String chartId) {
			this.chartId = chartId;
		}
	}

	public static class SimplePie extends CustomChart {
		private final Callable<String> callable;

		public SimplePie(String chartId, Callable<String> callable) {
			super(chartId);
			this.callable = callable;
		}
	}
}
