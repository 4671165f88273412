/*
 * Wraps a javax.script engine looked up by name and shares one exitCode object with scripts.
 * declareUserFunctions binds that object globally and defines exit(status, message), so a function
 * run through call can report an outcome that the caller then reads from getExitCode. exec,
 * includeScript and call all use the same engine, so definitions persist between them.
 */
package com.renrorel.script;

import java.nio.file.Files;
import java.nio.file.Path;
import javax.script.Invocable;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

public class scriptEngine {

    private final ScriptEngine engine;
    private final exitCode exitCode = new exitCode();

    public scriptEngine( String name ) throws Exception {
        engine = new ScriptEngineManager().getEngineByName( name );
        // getEngineByName returns null when no engine matches, so the failure is raised here and
        // not at the first eval.
        if (engine == null)
            throw new Exception( "no script engine named " + name );
    }

    public void declareUserFunctions() throws Exception {
        declareStaticBean( "exitCode", exitCode );
        exec( "function exit( status, message ) { exitCode.set( status, message ); }" );
    }

    public void declareStaticBean( String name, Object bean ) {
        // Engine-scope names are looked up before global ones, so a declareBean of the same name
        // hides this bean.
        engine.getBindings( ScriptContext.GLOBAL_SCOPE ).put( name, bean );
    }

    public void declareBean( String name, Object bean ) {
        engine.put( name, bean );
    }

    public void includeScript( String files ) throws Exception {
        // Paths are comma-separated and trimmed, and each file is read whole and evaluated in list
        // order; an unreadable file throws and skips the rest.
        for (String file : files.split( "," ))
            exec( Files.readString( Path.of( file.trim() ) ) );
    }

    public void exec( String script ) throws Exception {
        engine.eval( script );
    }

    public void call( String function, Object[] args ) throws Exception {
        exitCode.set( 0, null );
        ((Invocable) engine).invokeFunction( function, args );
    }

    public exitCode getExitCode() {
        return exitCode;
    }
}
