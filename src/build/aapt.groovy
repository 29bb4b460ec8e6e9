// Runs in 'generate-sources' (gmavenplus), after aars.groovy unpacked the AARs.
// Compiles src/main/res, stubs/payment/res + every compile/runtime-scope AAR's res with Debian's aapt (v1),
// generating R.java for the app package and for every library package whose classes reference its own R,
// and writes the binary resources apk (target/resources.ap_) that Robolectric loads.
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aapt = project.properties.getProperty('aapt.executable', 'aapt')
def frameworkRes = project.properties.getProperty('aapt.framework', '/usr/share/android-framework-res/framework-res.apk')
def genDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def assetsOut = new File(target, 'merged-assets')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
// the payment SDK stand-in's resources (stubs/), compiled into the app; its classes use their own R
def sdkRes = new File(base, 'stubs/payment/res')
def appAssets = new File(base, 'src/main/assets')

// AAR dirs in precedence order (dependents first), main scopes only (test AARs are not part of the app)
def mainAars = project.artifacts.findAll { it.type == 'aar' && it.scope in ['compile', 'runtime', 'provided', 'system'] }
        .collect { new File(target, "aar/${it.groupId}/${it.artifactId}").canonicalPath } as Set
def aarDirs = project.properties.getProperty('aar.dirs').split(File.pathSeparator)
        .collect { new File(it) }.findAll { mainAars.contains(it.canonicalPath) }

def pkgOf = { File dir -> new groovy.xml.XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text() }
def hasFiles = { File d -> d.isDirectory() && d.listFiles().any { it.isDirectory() && it.listFiles().length > 0 } }

// library packages that need their own R: their classes.jar references <pkg>/R or <pkg>/R$...
def extraPackages = new LinkedHashSet<String>()
aarDirs.each { dir ->
    def pkg = pkgOf(dir)
    def jar = new File(dir, 'classes.jar')
    if (!jar.isFile()) return
    def needle = (pkg.replace('.', '/') + '/R').getBytes('UTF-8')
    new ZipFile(jar).withCloseable { z ->
        def found = z.entries().findAll { it.name.endsWith('.class') }.any { e ->
            byte[] b = z.getInputStream(e).bytes
            String s = new String(b, 'ISO-8859-1')
            int i = s.indexOf(new String(needle, 'ISO-8859-1'))
            while (i >= 0) { char c = (i + needle.length < s.length()) ? s.charAt(i + needle.length) : 0; if (c == '$' || c == ';' || c == 1 || c < ' ') return true; i = s.indexOf(new String(needle, 'ISO-8859-1'), i + 1) }
            false
        }
        if (found) extraPackages << pkg
    }
}
extraPackages.remove(pkgOf(base.toPath().resolve('src/main').toFile()))
extraPackages << 'com.syvino.library.payment'

def resDirs = [appRes, sdkRes] + aarDirs.collect { new File(it, 'res') }.findAll { hasFiles(it) }

// merged assets: app assets win over library assets
assetsOut.deleteDir(); assetsOut.mkdirs()
([appAssets] + aarDirs.collect { new File(it, 'assets') }).findAll { it.isDirectory() }.each { src ->
    src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = src.toPath().relativize(f.toPath())
        def dst = assetsOut.toPath().resolve(rel).toFile()
        if (!dst.exists()) { dst.parentFile.mkdirs(); dst.bytes = f.bytes }
    }
}

// up-to-date check: skip aapt when nothing changed
def inputs = [manifest] + resDirs.collectMany { d -> def l = []; d.eachFileRecurse(groovy.io.FileType.FILES) { l << it }; l } + [new File(project.file, '')]
def newest = inputs.collect { it.lastModified() }.max()
def stamp = new File(target, 'aapt.stamp')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes,
           '-J', genDir.path, '-F', apk.path, '-A', assetsOut.path]
if (extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
resDirs.each { cmd += ['-S', it.path] }

if (stamp.isFile() && apk.isFile() && stamp.lastModified() >= newest && stamp.text == cmd.join(' ')) {
    log.info('aapt: up to date')
} else {
    genDir.deleteDir(); genDir.mkdirs()
    log.info('aapt command: ' + cmd.join(' '))
    def p = new ProcessBuilder(cmd as String[]).redirectErrorStream(true).start()
    def outText = p.inputStream.text
    int rc = p.waitFor()
    if (outText.trim()) log.info('aapt output:\n' + outText)
    if (rc != 0) throw new org.apache.maven.plugin.MojoExecutionException("aapt failed (exit $rc):\n$outText")
    stamp.text = cmd.join(' ')
}
project.addCompileSourceRoot(genDir.path)
