// Jetifier's work for the served ARouter 1.5.2 (Jetifier does not run in this Maven build): its
// navigation hands a route's extras to a fragment only when the fragment is a support-library one
// (android.support.v4.app.Fragment); the app's fragments are AndroidX ones, so the class that
// checks is rewritten to name androidx.fragment.app.Fragment, as Jetifier rewrites it.
// And arouter-register's work (its Gradle plugin does not run here either): ARouter finds its route
// tables by scanning the APK's dex files, which a JVM lacks, so LogisticsCenter.loadRouterMap gets a
// register("<table>") call before its return for each root, provider and interceptor table, ARouter's
// own (in arouter-api's classes.jar) and the committed ones (their sources), as the plugin inserts them.
// Usage: java -cp asm.jar:asm-commons.jar JetifyArouter.java <classes dir> <arouter-api classes.jar> <route tables' source dir>
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

public class JetifyArouter {
    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        SimpleRemapper remapper = new SimpleRemapper("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        rewrite(classes.resolve("com/alibaba/android/arouter/launcher/_ARouter.class"), writer -> new ClassRemapper(writer, remapper));

        Pattern table = Pattern.compile("(?:.*/)?(ARouter\\$\\$(?:Root|Providers|Interceptors)\\$\\$\\w+)\\.(?:class|java)");
        List<String> tables;
        try (ZipFile jar = new ZipFile(args[1]); Stream<Path> sources = Files.list(Path.of(args[2]))) {
            tables = Stream.concat(jar.stream().map(ZipEntry::getName), sources.map(p -> p.getFileName().toString()))
                .map(table::matcher).filter(Matcher::matches)
                .map(m -> "com.alibaba.android.arouter.routes." + m.group(1)).distinct().sorted().toList();
        }
        rewrite(classes.resolve("com/alibaba/android/arouter/core/LogisticsCenter.class"), writer -> new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                MethodVisitor method = super.visitMethod(access, name, desc, signature, exceptions);
                return !name.equals("loadRouterMap") ? method : new MethodVisitor(Opcodes.ASM9, method) {
                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode >= Opcodes.IRETURN && opcode <= Opcodes.RETURN) {
                            for (String name : tables) {
                                super.visitLdcInsn(name);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter", "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        super.visitMaxs(maxStack + 4, maxLocals);
                    }
                };
            }
        });
    }

    private static void rewrite(Path file, Function<ClassWriter, ClassVisitor> visitor) throws Exception {
        ClassReader reader = new ClassReader(Files.readAllBytes(file));
        ClassWriter writer = new ClassWriter(0);
        reader.accept(visitor.apply(writer), 0);
        Files.write(file, writer.toByteArray());
    }
}
