// Puts each AAR's classes on the class path: unzips it to target/aar/<scope>/<artifactId>/, merges
// classes.jar and libs/*.jar into classes/, and makes that folder the artifact's file. aapt.sh reads
// the res/ folders. Also copies src/main/java, less the files in tools/excluded-sources.txt, to the
// folder that both compilers read, with the app-side stand-ins of stubs/app.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def unzip(File zip, File to) {
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory) return
            def f = new File(to, e.name)
            f.parentFile.mkdirs()
            f.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

def target = new File(project.build.directory)
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.scope == 'test' ? 'test' : 'compile'}/${a.artifactId}")
    def stamp = new File(dir, '.version')
    if (!stamp.exists() || stamp.text != a.version) {
        dir.deleteDir()
        unzip(a.file, dir)
        def classes = new File(dir, 'classes')
        classes.mkdirs()
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.toList() ?: [])
        jars.findAll { it.name.endsWith('.jar') && it.exists() }.each { unzip(it, classes) }
        stamp.text = a.version
    }
    a.file = new File(dir, 'classes')
    a.artifactHandler = handler
}

def out = new File(project.properties['sources'])
def excluded = new File(project.basedir, 'tools/excluded-sources.txt')
def skip = excluded.exists() ? excluded.readLines()*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set
out.deleteDir()
["src/main/java", "stubs/app"].each { root ->
    def src = new File(project.basedir, root)
    src.eachFileRecurse { f ->
        def rel = src.toPath().relativize(f.toPath()).toString()
        if (f.isFile() && !(rel in skip)) {
            def t = new File(out, rel)
            t.parentFile.mkdirs()
            t.bytes = f.bytes
        }
    }
}
