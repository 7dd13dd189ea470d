/*
 * Tests that check resources against the source tree: they read Java sources and layout XML from
 * relative paths, inflate every layout with the app theme and compare ids, check dialog layouts
 * for a visible background, and load the city database through the presenter. The two scanning
 * tests pull names out of source text with regular expressions through matches and read, and
 * javaFiles walks the source directory. The paths resolve against the working directory, so the
 * tests must run from the module root.
 */
package com.app.boogoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.boogoo.mvp.contract.SelectCityContract;
import com.app.boogoo.mvp.presenter.SelectCityPresenter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The layouts the code inflates, and the shipped city data. */
public class ResourcesTest extends AppTestBase {
    private static final File SRC = new File("src/main/java");
    private static final File LAYOUTS = new File("src/main/res/layout");

    /**
     * Every layout inflates with the app theme. A data-binding layout gives its binding class with every
     * view field bound; for the other classes, every id their ButterKnife bindings (X_ViewBinding,
     * X$Holder_ViewBinding) and findViewById calls ask for is in one of the layouts the class inflates.
     */
    @Test
    public void everyLayoutInflatesWithTheIdsItsCodeBinds() throws Exception {
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.application, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        Map<String, Set<Integer>> idsOfLayout = new HashMap<>();
        List<String> failed = new ArrayList<>();
        Set<String> bound = new HashSet<>(); // the layouts a data-binding class binds (its bind() checks the tag)
        // Each generated binding class names its layouts in tag strings of the form
        // "layout/name_0"; the captured names mark layouts to inflate through DataBindingUtil.
        for (File file : new File(SRC, "com/app/boogoo/databinding").listFiles()) {
            bound.addAll(matches("\"layout/(\\w+)_0\"", read(file)));
        }
        for (File file : LAYOUTS.listFiles()) {
            String name = file.getName().replace(".xml", "");
            // This lookup sits outside the try, so a layout file without a matching R.layout field
            // aborts the test instead of being recorded.
            int layout = R.layout.class.getField(name).getInt(null);
            // Each layout is attached to its own parent, so a merge root can inflate and the
            // parent's tree holds every id.
            FrameLayout parent = new FrameLayout(themed);
            try {
                if (bound.contains(name)) {
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, true);
                    for (Field field : binding.getClass().getFields()) {
                        // View fields and nested bindings from include tags must be non-null after
                        // inflating; static fields are skipped.
                        boolean view = View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType());
                        if (view && !Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                            failed.add(name + ": binding field " + field.getName() + " unbound");
                        }
                    }
                } else {
                    inflater.inflate(layout, parent, true);
                }
                Set<Integer> ids = new HashSet<>();
                collectIds(parent, ids);
                idsOfLayout.put(name, ids);
            } catch (Throwable e) {
                failed.add(name + ": " + e);
            }
        }
        for (String name : bound) {
            if (!idsOfLayout.containsKey(name)) {
                // A name lands here when no layout file has it or when its inflation failed, which
                // also added an earlier entry.
                failed.add(name + ": bound by a data-binding class but not inflated");
            }
        }
        // class (outer name) -> [layouts it inflates, ids its code binds]
        Map<File, Set<String>[]> classes = new HashMap<>();
        for (File file : javaFiles(SRC, new ArrayList<File>())) {
            String base = file.getName().replace(".java", "");
            if (file.getPath().contains("/databinding/")) {
                continue;
            }
            // Keyed by the outer class's file: both Foo$Holder_ViewBinding and Foo_ViewBinding
            // reduce to Foo, so their ids join Foo's layouts. Slot 0 holds layouts and slot 1
            // holds ids.
            @SuppressWarnings("unchecked")
            Set<String>[] entry = classes.computeIfAbsent(new File(file.getParent(),
                    base.split("\\$")[0].replace("_ViewBinding", "")), k -> new Set[]{new HashSet<String>(), new HashSet<String>()});
            String text = read(file);
            // In a ViewBinding file every R.id reference counts; elsewhere only ids passed
            // straight to findViewById count, and every R.layout reference counts as an inflated
            // layout.
            if (base.endsWith("_ViewBinding")) {
                entry[1].addAll(matches("R\\.id\\.(\\w+)", text));
            } else {
                entry[0].addAll(matches("R\\.layout\\.(\\w+)", text));
                entry[1].addAll(matches("findViewById\\(\\s*R\\.id\\.(\\w+)", text));
            }
        }
        int checked = 0;
        for (Map.Entry<File, Set<String>[]> entry : classes.entrySet()) {
            Set<Integer> found = new HashSet<>();
            // Layout names that were never inflated add no ids.
            for (String layout : entry.getValue()[0]) {
                if (idsOfLayout.containsKey(layout)) {
                    found.addAll(idsOfLayout.get(layout));
                }
            }
            if (found.isEmpty() || entry.getValue()[1].isEmpty()) {
                continue; // base classes: their subclasses' layouts carry the ids
            }
            checked++;
            for (String id : entry.getValue()[1]) {
                // An id name with no R.id field throws here and aborts the test.
                if (!found.contains(R.id.class.getField(id).getInt(null))) {
                    failed.add(entry.getKey().getName() + ": id " + id + " not in " + entry.getValue()[0]);
                }
            }
        }
        // The lower bounds stop an empty or wrong source directory from passing with nothing
        // checked.
        assertTrue("layouts: " + idsOfLayout.size(), idsOfLayout.size() > 200 && checked > 100 && bound.size() > 80);
        assertTrue("failed: " + failed, failed.isEmpty());
    }

    /**
     * A dialog shown through a transparent window has its panel's background on its layout's root or on a
     * group down its first children, so its texts read over the screen behind (rows and the content set into
     * another dialog's frame aside).
     */
    @Test
    public void dialogsInTransparentWindowsShowAPanel() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.application, R.style.AppTheme));
        // A file counts as a transparent-window dialog when it sets a zero ColorDrawable, extends
        // BaseNewDialogFragment or uses R.style.Dialog; the word boundary keeps longer style names
        // from matching.
        Pattern transparent = Pattern.compile("ColorDrawable\\((0|0x00000000|Color\\.TRANSPARENT)\\)|extends BaseNewDialogFragment|R\\.style\\.Dialog\\b");
        List<String> failed = new ArrayList<>();
        Set<String> checked = new HashSet<>();
        for (File file : javaFiles(SRC, new ArrayList<File>())) {
            String text = read(file);
            if (!transparent.matcher(text).find()) {
                continue;
            }
            // The lookbehind skips layouts passed to setLayoutId, and the lookahead skips item_
            // layouts and view_pic_point; every other R.layout in the file is checked.
            for (String name : matches("(?<!setLayoutId\\()R\\.layout\\.((?!item_|view_pic_point)\\w+)", text)) {
                checked.add(name);
                boolean panel = false;
                // Steps from the root to its first child for as long as the view is a group, so a
                // leaf at the end of the chain has its background left unchecked. For example, a
                // transparent root whose first child has a white background passes.
                for (View v = inflater.inflate(R.layout.class.getField(name).getInt(null), null); v instanceof ViewGroup;
                     v = ((ViewGroup) v).getChildCount() > 0 ? ((ViewGroup) v).getChildAt(0) : null) {
                    Drawable bg = v.getBackground();
                    // Any background counts unless it is a ColorDrawable with alpha 0.
                    panel |= bg != null && !(bg instanceof ColorDrawable && Color.alpha(((ColorDrawable) bg).getColor()) == 0);
                }
                if (!panel) {
                    failed.add(file.getName() + ": " + name);
                }
            }
        }
        assertTrue("dialog layouts: " + checked, checked.size() > 30);
        assertTrue("without a panel: " + failed, failed.isEmpty());
    }

    /** The province and city wheels load from the shipped citys.db through the app's presenter and repository. */
    @Test
    public void provincesAndCitiesLoadFromShippedDatabase() throws Exception {
        final String[][] shown = new String[2][];
        // The view only records the arrays it is given; the other callbacks do nothing.
        SelectCityPresenter presenter = new SelectCityPresenter(new SelectCityContract.View() {
            @Override
            public void setProvinceUI(String[] provinceArray) {
                shown[0] = provinceArray;
            }

            @Override
            public void setCityUI(String[] cityArray) {
                shown[1] = cityArray;
            }

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }

            @Override
            public void liveItemClick(com.app.boogoo.bean.RoomBean bean) {
            }
        });
        presenter.loadProvices();
        waitFor(() -> shown[0] != null);
        assertTrue(shown[0].length > 1);
        presenter.loadCity(shown[0][shown[0].length - 1]);
        waitFor(() -> shown[1] != null);
        assertTrue(shown[1].length > 1);
        // Cleared so that the wait below sees the new callback instead of the earlier array.
        shown[1] = null;
        presenter.loadCity("no such province");
        waitFor(() -> shown[1] != null);
        // An unknown province gives an empty array, not null.
        assertEquals(0, shown[1].length);
    }

    /**
     * Views without an id add View.NO_ID, which matches no R.id value.
     */
    private static void collectIds(View view, Set<Integer> ids) {
        ids.add(view.getId());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectIds(((ViewGroup) view).getChildAt(i), ids);
            }
        }
    }

    private static List<File> javaFiles(File dir, List<File> out) {
        // listFiles returns null for a missing directory, and the loop then throws.
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                javaFiles(file, out);
            } else if (file.getName().endsWith(".java")) {
                out.add(file);
            }
        }
        return out;
    }

    /**
     * Returns the distinct values of group 1, so every pattern passed in needs a capturing group.
     */
    private static Set<String> matches(String regex, String text) {
        Set<String> out = new HashSet<>();
        Matcher m = Pattern.compile(regex).matcher(text);
        while (m.find()) {
            out.add(m.group(1));
        }
        return out;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
