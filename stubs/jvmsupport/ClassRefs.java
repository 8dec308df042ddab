// Replaces the Kotlin runtime's class-reference factory; a Java class serves as the reference.
package jvmsupport;

public final class ClassRefs {
    public static Class classOf(Class type) {
        return type;
    }
}
