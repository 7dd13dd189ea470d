package android.databinding;

/**
 * Stand-in for the interface the data binding compiler normally generates. No binding adapter
 * of this app is an instance method, so the component declares no getters; DataBindingUtil
 * (library 1.3.1) refers to it.
 */
public interface DataBindingComponent {
}
