/*
 * Typed text replaces the value, parsed by the current value's type, and reaches the save consumer
 * only on Save.
 */
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.class_2561;

// Stand-in for Cloth Config's entry builders, also the entry built.
public class FieldBuilder<T> {
    private final class_2561 name;
    private T value;
    private String tooltip = "";
    private Consumer<T> saveConsumer;

    FieldBuilder(class_2561 name, T value) {
        this.name = name;
        this.value = value;
    }

    // No reset button uses it here.
    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561 tooltip) {
        this.tooltip = " (" + tooltip.text() + ")";
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public FieldBuilder<T> build() {
        return this;
    }

    @SuppressWarnings("unchecked")
    void set(String text) {
        value = (T) (value instanceof Boolean ? Boolean.valueOf(text) : Integer.valueOf(text));
    }

    void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return name.text() + ": " + value + tooltip;
    }
}
