package android.databinding;

/**
 * The app's binding component. The app's binding adapters are all static, so it has no members;
 * the runtime passes it through to the binding classes.
 */
public interface DataBindingComponent {
}
