/*
 * Keeps one Lide and one Adresy entity for the whole user session so pages can bind form fields to
 * them through the getters and setters.
 */
package managedBeans;

import entities.Adresy;
import entities.Lide;

import java.io.Serializable;

import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named(value = "indexManagedBean")
@SessionScoped
public class IndexManagedBean implements Serializable {

    /**
     * Both fields start as empty entities so bindings never meet null.
     */
    private Lide lide = new Lide();
    private Adresy adresy = new Adresy();
    @Inject
    loginJSFManagedBean loginMB;

    public Adresy getAdresy() {
        return adresy;
    }

    public void setAdresy(Adresy adresy) {
        this.adresy = adresy;
    }

    public Lide getLide() {
        return lide;
    }

    public void setLide(Lide lide) {
        this.lide = lide;
    }
}
