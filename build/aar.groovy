// Puts each AAR's classes (unpacked by build/prepare.py) on the compile and test class paths.
project.artifacts.each { a ->
    if (a.type == 'aar') {
        a.file = new File(project.build.directory, "aar/${a.groupId}-${a.artifactId}-${a.version}/classes.jar")
        a.artifactHandler.addedToClasspath = true
    }
}
// The stand-in server (stubs/server) is compiled with the tests, which start it on this machine (AppHost).
project.addTestCompileSourceRoot(new File(project.basedir, 'stubs/server').path)
