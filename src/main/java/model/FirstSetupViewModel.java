package model;

import androidx.lifecycle.ViewModel;

/**
 * What the setup wizard's pages pick, shared by the pages and UserFirstSetupActivity (its
 * bodyMeasure) through the activity's ViewModelProvider. Metric: weight in kg and height1 in cm;
 * imperial: weight in lb, height1 in feet and height2 in inches. hour and minute are the reminder
 * time.
 */
public class FirstSetupViewModel extends ViewModel {
    public float weight = 65f;
    public int height1 = 170;
    public int height2;
    public boolean isMetric = true;
    public int hour = 20;
    public int minute;
}
