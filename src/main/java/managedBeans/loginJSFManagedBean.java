/*
 * Session-scoped JSF bean that logs a user in by checking the entered login and password through
 * PrihlasovaniFacade. It keeps the found record, role ID and a logged-in flag for the session, and
 * picks the next page by role and access flag. Logging out only clears the flag; the login,
 * password and record stay in the bean.
 */
package managedBeans;

import entities.Prihlasovani;

import java.io.Serializable;

import javax.ejb.EJB;
import javax.enterprise.context.SessionScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.inject.Named;

import alneNix.PrihlasovaniFacade;

@Named(value = "loginJSFManagedBean")
@SessionScoped
public class loginJSFManagedBean implements Serializable
{

    @EJB
    private PrihlasovaniFacade prihlasovaniFacade;
    private String loginek;
    private String heslo;
    private Prihlasovani p;
    /**
     * Null until prihlas or setPrihlasen runs, so getPrihlasen can return null before any login
     * attempt.
     */
    private Boolean prihlasen;
    private short idRole;

    public String prihlas()
    {
        p = prihlasovaniFacade.getPrihlaseniByLogin(loginek, heslo);
        // The facade signals an unknown login or wrong password with a record whose ID is -1, not
        // with an exception.
        if (p.getIdlogin() != -1)
        {
            // The role is reached through the person linked to the login record and then that
            // person's role.
            idRole = p.getIdlide().getIdrole().getIdrole();
            prihlasen = true; // nastavení zarážky že uživatel je přihlášen
            // idRole is a short and the Short is unboxed, so this compares values, e.g. a stored
            // role 2 takes this branch.
            if (idRole == new Short("2")) // role 2
            {
                if (p.getPristupBoolean())
                {
                    FacesContext context = FacesContext.getCurrentInstance();
                    context.addMessage(null, new FacesMessage("Úspěšné přihlášení", "Vítejte zpět " + loginek));
                    return "index"; // přesměruj na index
                }
                else
                {
                    // Correct credentials with access turned off end here: the record and role
                    // stay set, but the flag is cleared.
                    prihlasen = false; // nastavení zarážky že uživatel není přihlášen
                    FacesContext context = FacesContext.getCurrentInstance();
                    context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Odepření přístupu", "Přístup byl odepřen správcem."));
                    return "login"; // vrať zpět na login
                }
            }
            else if (idRole == new Short("1")) // role 1
            {
                if (p.getPristupBoolean())
                {
                    FacesContext context = FacesContext.getCurrentInstance();
                    context.addMessage(null, new FacesMessage("Úspěšné přihlášení", "Vítejte zpět " + loginek));
                    return "administraceMenu"; // přesměruj na administraceMenu
                }
                else
                {
                    prihlasen = false; // nastavení zarážky že uživatel není přihlášen
                    FacesContext context = FacesContext.getCurrentInstance();
                    context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Odepření přístupu", "Přístup byl odepřen správcem."));
                    return "login"; // vrať zpět na login
                }
            }
        }
        // pokud se přihlášení neprovedlo, zůstane se na stejné stránce
        else
        {
            prihlasen = false; // nastavení zarážky že uživatel není přihlášen
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Chybné přihlášení", "Zadali jste nespávné přihlašovací údaje, zkuste to prosím znovu."));
            // Returning null keeps JSF on the current view, so the error message is shown with the
            // form.
            return null;
        }
        // Reached only for a valid login whose role is neither 1 nor 2; such a user is flagged as
        // logged in and sent to index with no message.
        return "index";
    }

    public String odhlasit()
    {
        // Only the flag is reset; loginek is still used in the goodbye message and p keeps the
        // last record.
        prihlasen = false;
        FacesContext context = FacesContext.getCurrentInstance();
        context.addMessage(null, new FacesMessage("Úspěšné odhlášení", "Odhlášení uživatele " + loginek + " proběhlo v pořádku."));
        return "login";
    }

    public PrihlasovaniFacade getPrihlasovaniFacade()
    {
        return prihlasovaniFacade;
    }

    public void setPrihlasovaniFacade(PrihlasovaniFacade prihlasovaniFacade)
    {
        this.prihlasovaniFacade = prihlasovaniFacade;
    }

    public String getHeslo()
    {
        return heslo;
    }

    public void setHeslo(String heslo)
    {
        this.heslo = heslo;
    }

    public String getLoginek()
    {
        return loginek;
    }

    public void setLoginek(String loginek)
    {
        this.loginek = loginek;
    }

    public Prihlasovani getP()
    {
        return p;
    }

    public void setP(Prihlasovani p)
    {
        this.p = p;
    }

    public Boolean getPrihlasen()
    {
        return prihlasen;
    }

    public void setPrihlasen(Boolean prihlasen)
    {
        this.prihlasen = prihlasen;
    }

    public short getIdRole()
    {
        return idRole;
    }

    public void setIdRole(short idRole)
    {
        this.idRole = idRole;
    }
}
