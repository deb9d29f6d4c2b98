/*
 * Checks both lookups of DataBinderMapper under Robolectric: from a layout id and its inflated
 * root to a binding instance, and from a root tag string to a layout id. Unknown layouts and tags
 * give null or 0 rather than throwing.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.LotteryResultBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    private final DataBinderMapper mapper = new DataBinderMapper();

    /**
     * Inflating against a FrameLayout parent without attaching gives the root the layout params
     * that parent would assign, while it stays detached.
     */
    private static View inflate(int layoutId) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(layoutId, new FrameLayout(RuntimeEnvironment.getApplication()), false);
    }

    @Test
    public void findsBindingByLayoutId() {
        View row = inflate(R.layout.item_lottery_result);
        assertTrue(mapper.getDataBinder(null, row, R.layout.item_lottery_result) instanceof LotteryResultBinding);
        // A platform layout has no generated binding, so the mapper returns null for it.
        assertNull(mapper.getDataBinder(null, inflate(android.R.layout.simple_list_item_1), android.R.layout.simple_list_item_1));
    }

    @Test
    public void findsBindingByRootTag() {
        assertEquals(R.layout.item_lottery_result, mapper.getLayoutId("layout/item_lottery_result_0"));
        // Only the _0 suffix of the known layout maps; another suffix and a null tag both give 0.
        assertEquals(0, mapper.getLayoutId("layout/item_lottery_result_1"));
        assertEquals(0, mapper.getLayoutId(null));
        // DataBindingUtil.bind reads the root tag that the inflated layout carries.
        assertTrue(DataBindingUtil.bind(inflate(R.layout.item_lottery_result)) instanceof LotteryResultBinding);
    }
}
