/*
 * Declares a marker annotation with no members; lacking @Retention, it is not visible through
 * reflection at runtime.
 */
package cn.gallatec.reader.base.configuration.annotation;

public @interface CommonApi {
}
