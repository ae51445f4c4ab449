/*
 * Lists the file names in the deployed /resources/images/logaStranky directory so a page can show
 * each logo.
 */
package managedBeans;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.enterprise.context.SessionScoped;
import javax.faces.context.FacesContext;
import javax.inject.Named;
import javax.servlet.ServletContext;

/**
 * Tato trida slouzi k zobrazeni defaultnich loga nastranky v adresari /resources/images/logaStranky/
 *
 */
@Named(value = "logoManagedBean")
@SessionScoped
public class LogoManagedBean implements Serializable {

    public List<String> zobrazLoga() {
        FacesContext fcontext = FacesContext.getCurrentInstance();
        ServletContext scontext = (ServletContext) fcontext.getExternalContext().getContext();
        String path = scontext.getRealPath("/resources/images/logaStranky");
        File adr = new File(path);
        // list returns bare names in no guaranteed order; it returns null when the path is not a
        // directory or cannot be read, and Arrays.asList then throws NullPointerException.
        String[] files = adr.list();
        ArrayList<String> l = new ArrayList<String>();
        l.addAll(Arrays.asList(files));
        return l;
    }

}
