/*
 * Exposes one LiveData list, seeded through postValue with an empty ArrayList that is delivered
 * once the main thread runs the post.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class ListViewModel extends ViewModel {

    public final MutableLiveData list = new MutableLiveData();


    public ListViewModel() {
        list.postValue(new ArrayList<>());
    }
}
