// Jetifier's work for the served ARouter 1.5.2 (Jetifier does not run in this Maven build): its
// navigation hands a route's extras to a fragment only when the fragment is a support-library one
// (android.support.v4.app.Fragment); the app's fragments are AndroidX ones, so the class that
// checks is rewritten to name androidx.fragment.app.Fragment, as Jetifier rewrites it.
// Usage: java -cp asm.jar:asm-commons.jar JetifyArouter.java <class file>...
import java.nio.file.Files;
import java.nio.file.Path;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

public class JetifyArouter {
    public static void main(String[] args) throws Exception {
        SimpleRemapper remapper = new SimpleRemapper("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        for (String file : args) {
            ClassReader reader = new ClassReader(Files.readAllBytes(Path.of(file)));
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(Path.of(file), writer.toByteArray());
        }
    }
}
