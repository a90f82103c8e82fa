package rentevex.jbct;

import rentevex.commons.Constants;
import rentevex.jbct.deob.BitShiftDeobfuscator;
import rentevex.jbct.deob.ConditionalDeobfuscator;
import rentevex.jbct.deob.FieldDeobfuscator;
import rentevex.jbct.deob.MonitorDeobfuscator;
import rentevex.jbct.deob.PrivilegeDeobfuscator;
import rentevex.jbct.deob.ReflectionDeobfuscator;
import rentevex.jbct.deob.SuperInvokeDeobfuscator;
import rentevex.jbct.deob.TryCatchDeobfuscator;
import rentevex.jbct.utility.AbstractTransformer;
import rentevex.jbct.utility.ID;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.objectweb.asm.tree.ClassNode;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.seltaro.rscd.GamepackRepository;

/**
 * The transformer's start: fills {@link Constants} from {@link Constants#PROPS} and runs the
 * chosen mode.
 */
public class JBCT {

	/**
	 * The settings as properties.json holds them, keys named as Constants' fields; the modes are
	 * ids.
	 */
	private static class Properties {
		String dir, secret, vector, defPackage;
		int tmode = -1, dmode;
		boolean packages, mapping;
	}

	/**
	 * The context of the running deob; the transformers reach its module.
	 */
	public static JBCT ctx;

	public final Module module = new Module();

	public static void main(String[] args) throws Exception {
		System.exit(run(args));
	}

	/**
	 * Runs the tool and answers its exit status.
	 */
	public static int run(String[] args) throws Exception {
		Properties p;
		try(Reader in = new FileReader(Constants.PROPS)) {
			p = new Gson().fromJson(in, Properties.class);
		} catch(IOException | JsonParseException e) {
			return fail("Cannot read " + Constants.PROPS + ": " + e.getMessage());
		}
		Constants.dir = p.dir;
		Constants.tmode = TMode.valueOf(p.tmode);
		Constants.dmode = DMode.valueOf(p.dmode);
		Constants.secret = p.secret;
		Constants.vector = p.vector;
		Constants.packages = p.packages;
		Constants.defPackage = p.defPackage;
		Constants.mapping = p.mapping;
		if(Constants.tmode == null) return fail("Unknown tmode id " + p.tmode);
		if(Constants.dmode == null) return fail("Unknown dmode id " + p.dmode);
		if(Constants.tmode == TMode.DECRYPT) return fail("TMode DECRYPT is not available");
		if(Constants.dmode != DMode.NONE) return fail("DMode " + Constants.dmode + " is not available");
		if(Constants.tmode == TMode.FETCH) {
			GamepackRepository.main(args);
		} else {
			ctx = new JBCT();
			ctx.deob();
		}
		return 0;
	}

	private static int fail(String message) {
		System.err.println(message);
		return 1;
	}

	/**
	 * Loads the jar that dir names, runs the transformers over it and writes the result into
	 * BASE, under the jar's name with "deob-" in front.
	 */
	private void deob() throws IOException {
		File in = new File(Constants.dir);
		Map<String, byte[]> resources = new LinkedHashMap<>();
		try(JarFile jar = new JarFile(in)) {
			for(JarEntry e : Collections.list(jar.entries())) {
				byte[] bytes = jar.getInputStream(e).readAllBytes();
				if(e.getName().endsWith(".class")) {
					module.add(bytes);
				} else {
					resources.put(e.getName(), bytes);
				}
			}
		}
		System.out.println("Loaded " + module.classes().size() + " classes from " + in);
		if(Constants.packages) {
			// classes of the default package move into defPackage
			for(ClassNode c : module.classes()) {
				if(c.name.indexOf('/') < 0) {
					module.getRefactorer().setClass(new ID(c.name), Constants.defPackage.replace('.', '/') + "/" + c.name);
				}
			}
		}
		AbstractTransformer[] transformers = { new BitShiftDeobfuscator(), new ConditionalDeobfuscator(),
				new FieldDeobfuscator(), new MonitorDeobfuscator(), new PrivilegeDeobfuscator(),
				new ReflectionDeobfuscator(), new SuperInvokeDeobfuscator(), new TryCatchDeobfuscator() };
		for(AbstractTransformer t : transformers) {
			if(!t.enabled) continue;
			System.out.println(t.getClass().getSimpleName());
			for(ClassNode c : module.classes()) {
				t.transform(c);
			}
			t.onFinish();
		}
		File out = new File(Constants.BASE, "deob-" + in.getName());
		out.getParentFile().mkdirs();
		try(JarOutputStream jar = new JarOutputStream(new FileOutputStream(out))) {
			for(Map.Entry<String, byte[]> e : resources.entrySet()) {
				jar.putNextEntry(new JarEntry(e.getKey()));
				jar.write(e.getValue());
			}
			for(ClassNode c : module.classes()) {
				jar.putNextEntry(new JarEntry(module.getRefactorer().map(c.name) + ".class"));
				jar.write(module.write(c));
			}
		}
		System.out.println("Wrote " + out);
	}
}
