package androidx.databinding;

/** The app's data-binding component, which the data-binding runtime names: the app's layouts use no binding adapter. */
public interface DataBindingComponent {
}
