package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

// Stand-in for Cloth Config's ConfigBuilder, also its one category.
public class ConfigBuilder implements ConfigCategory {
    private final List<FieldBuilder<?>> entries = new ArrayList<>();
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    /**
     * Ignores the name and returns the builder, so all entries share one list that the screen
     * numbers from 1; Cloth Config keeps a separate category per name.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return this;
    }

    @Override
    public ConfigCategory addEntry(FieldBuilder<?> entry) {
        entries.add(entry);
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public class_437 build() {
        return new Screen();
    }

    // Typed values wait here until Save.
    public class Screen extends class_437 {
        Screen() {
            super(title);
        }

        public void set(int number, String text) {
            entries.get(number - 1).set(text);
        }

        public void save() {
            entries.forEach(FieldBuilder::save);
            savingRunnable.run();
            method_25419();
        }

        @Override
        public void method_25419() {
            class_310.method_1551().method_1507(parent);
        }

        @Override
        public String toString() {
            String text = super.toString();
            for (int i = 0; i < entries.size(); i++) text += "\n  " + (i + 1) + ". " + entries.get(i);
            return text;
        }
    }
}
