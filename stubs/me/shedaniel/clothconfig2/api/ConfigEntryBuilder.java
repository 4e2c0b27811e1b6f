/*
 * Both builders return plain FieldBuilders, unlike Cloth Config's typed builders.
 */
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

// Stand-in for Cloth Config's ConfigEntryBuilder.
public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new FieldBuilder<>(name, value);
    }

    public FieldBuilder<Integer> startIntField(class_2561 name, int value) {
        return new FieldBuilder<>(name, value);
    }
}
