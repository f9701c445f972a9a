// Stand-in for the unserved MPAndroidChart library: the description part of a chart; kept (the app only switches it off), not drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
